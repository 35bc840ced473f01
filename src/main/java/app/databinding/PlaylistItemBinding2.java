/*
 * Abstract binding for a playlist row with a PlaylistItem variable and fields for the album art
 * image, the container and the title text; a static inflate builds the row through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.PlaylistItem;

public abstract class PlaylistItemBinding2 extends ViewDataBinding {
    /**
     * The item last passed to setItem and read back by getItem; null until set.
     */
    protected PlaylistItem mItem;
    public final ImageView albumArt;
    public final RelativeLayout container;
    public final TextView titleText;

    public PlaylistItemBinding2(Object _bindingComponent, View _root,
            ImageView albumArt, RelativeLayout container, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.albumArt = albumArt;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setItem(PlaylistItem item);

    public PlaylistItem getItem() {
        return mItem;
    }

    /**
     * Inflates R.layout.drawer_item_layout; the result is cast to this type, so that layout must
     * generate a subclass of it.
     */
    public static PlaylistItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.drawer_item_layout, root, attachToRoot);
    }
}
