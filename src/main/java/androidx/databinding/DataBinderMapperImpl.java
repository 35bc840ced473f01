package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts, and through them the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, because DataBindingUtil creates it itself. Only the app's mapper is added
     * here.
     */
    DataBinderMapperImpl() {
        addMapper(new com.pelnotra.mp3player.foldermusicplayer.DataBinderMapperImpl());
    }
}
