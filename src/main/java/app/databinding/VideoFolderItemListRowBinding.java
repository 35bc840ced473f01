/*
 * Reuses VideoItemBinding's fields for a video folder row and supplies only the list layout's own
 * view-id map.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotra.mp3player.foldermusicplayer.R;

/**
 * Binds a FolderItem to a video folder row of the list view; the same views as the grid card.
 */
public final class VideoFolderItemListRowBinding extends VideoItemBinding {

    /**
     * The list row's extra views, vfalr_lay and vfalr_delete_img, get slots 5 and 6 in the map
     * passed to VideoItemBinding's constructor.
     */
    private static final SparseIntArray listViewsWithIds = new SparseIntArray();

    static {
        listViewsWithIds.put(R.id.vfalr_lay, 5);
        listViewsWithIds.put(R.id.vfalr_delete_img, 6);
    }

    public VideoFolderItemListRowBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, listViewsWithIds);
    }

    public static VideoFolderItemListRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The mapper returns this class for video_folder_item_list_row.
        return DataBindingUtil.inflate(inflater, R.layout.video_folder_item_list_row, root, attachToRoot);
    }
}
