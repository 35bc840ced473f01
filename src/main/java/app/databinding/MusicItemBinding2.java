/*
 * Abstract binding for a music list row. It holds a MusicItem variable and typed fields for the
 * album image, the title and artist texts, and the previous, play and next images; a subclass must
 * supply setMusicItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

/**
 * Base class for Binding
 */
public abstract class MusicItemBinding2 extends ViewDataBinding {
    /**
     * The item last passed to setMusicItem; null until one is set.
     */
    protected MusicItem mMusicItem;
    public final ImageView albumImage;
    public final TextView artistName;
    public final ImageView nextImage;
    public final ImageView playImage;
    public final ImageView prevImage;
    public final TextView titleText;

    public MusicItemBinding2(Object _bindingComponent, View _root,
            ImageView albumImage, TextView artistName, ImageView nextImage, ImageView playImage,
            ImageView prevImage, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.albumImage = albumImage;
        this.artistName = artistName;
        this.nextImage = nextImage;
        this.playImage = playImage;
        this.prevImage = prevImage;
        this.titleText = titleText;
    }

    public abstract void setMusicItem(MusicItem musicItem);

    /**
     * Returns the stored reference as is, or null if no item was set.
     */
    public MusicItem getMusicItem() {
        return mMusicItem;
    }
}
