/*
 * Abstract binding that holds recycleBinding, the binding of an included RecycleViewLayoutBinding
 * layout, and offers a static inflate entry point; RecycleLayoutBinding is the concrete class that
 * fills the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class RecycleLayoutBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final RecycleViewLayoutBinding recycleBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecycleLayoutBase(Object _bindingComponent, View _root, RecycleViewLayoutBinding recycleBinding
        ) {
        super(_bindingComponent, _root, 1);
        this.recycleBinding = recycleBinding;
    }

    /**
     * Inflates R.layout.recent_added_fragment; the result is typed as this class, so that layout
     * must map to a subclass of it.
     */
    public static RecycleLayoutBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recent_added_fragment, root, attachToRoot);
    }
}
