/*
 * Holds the views of a now-playing screen for a concrete binding to fill: album art, title,
 * several layout groups, a banner container, a player control view, and two included child
 * bindings for a background image and a list. The subclass constructor passes every view in. The
 * subclass also implements setMusicItem; NowPlayingBinding's version stores the item in
 * mMusicItem, which getMusicItem then returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

public abstract class AbstractNowPlayingBinding extends ViewDataBinding {

    public final LinearLayout albumLayout;
    public final ShapeableImageView albumArt;
    public final LinearLayout infoLayout;
    public final LinearLayout playLayout;
    public final TextView titleText;

    public final RelativeLayout bannerContainer;
    public final BaseImageBinding backgroundBinding;
    public final RecycleViewLayoutBinding listBinding;
    public final RelativeLayout cdLayout;
    public final PlayerControlView playerView;

    /**
     * Written by the concrete setter. It stays null until a music item is set, and getMusicItem
     * returns it unchanged.
     */
    protected MusicItem mMusicItem;


    public AbstractNowPlayingBinding(Object obj, View view,
                                     LinearLayout albumLayout, ShapeableImageView albumArt, LinearLayout infoLayout,
                                     LinearLayout playLayout, TextView titleText,
                                     RelativeLayout bannerContainer, BaseImageBinding backgroundBinding, RecycleViewLayoutBinding listBinding, RelativeLayout cdLayout,
                                     PlayerControlView playerView) {
        // The final argument is the number of observable local fields the binding tracks.
        super(obj, view, 2);
        this.albumLayout = albumLayout;
        this.albumArt = albumArt;
        this.infoLayout = infoLayout;
        this.playLayout = playLayout;
        this.titleText = titleText;
        this.bannerContainer = bannerContainer;
        this.backgroundBinding = backgroundBinding;
        this.listBinding = listBinding;
        this.cdLayout = cdLayout;
        this.playerView = playerView;
    }

    public abstract void setMusicItem(MusicItem musicItem);

    public MusicItem getMusicItem() {
        return mMusicItem;
    }
}
