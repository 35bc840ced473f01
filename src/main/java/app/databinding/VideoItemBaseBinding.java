/*
 * Base binding for a folder card holding a thumbnail, three TextViews and a LinearLayout, bound to
 * a FolderItem kept in mItem; subclasses provide setItem and the bind pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import model.FolderItem;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    protected FolderItem mItem;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView viewsView;
    public final LinearLayout containerLayout;
    public final CardView cardView;
    public final TextView subtitleView;

    public VideoItemBaseBinding(Object dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, LinearLayout linearLayout, CardView cardView, TextView textView3) {
        super(dataBindingComponent, view, 0);
        this.thumbnailView = imageView;
        this.titleView = textView;
        this.viewsView = textView2;
        this.containerLayout = linearLayout;
        this.cardView = cardView;
        this.subtitleView = textView3;
    }

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setItem(FolderItem folderItem);

    public FolderItem getItem() {
        return mItem;
    }

    public static VideoItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the grid row layout; with attachToRoot false, a non-null root only supplies
        // layout parameters, and the caller adds the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.video_folder_item_grid_row, root, attachToRoot);
    }
}
