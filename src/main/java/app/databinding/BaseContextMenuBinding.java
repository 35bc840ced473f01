/*
 * Holds the rows, icons and labels of a context menu: play next, add to queue, add to playlist,
 * favorite, share, delete, ringtone maker and mp3 cutter. The constructor receives every view
 * already resolved. inflate creates the binding for the setting_menu layout through
 * DataBindingUtil.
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

import androidx.databinding.ViewDataBinding;

public abstract class BaseContextMenuBinding extends ViewDataBinding {


    public static final int defaultIndex = 0;
    public final LinearLayout playNextLayout;
    public final LinearLayout addToPlaylistLayout;
    public final LinearLayout addToQueueLayout;
    public final LinearLayout deleteLayout;
    public final ImageView favoriteIcon;
    public final LinearLayout favoriteLayout;
    public final TextView favoriteText;
    public final LinearLayout mainLayout;
    public final LinearLayout mp3CutterLayout;
    public final ImageView playlistIcon;
    public final TextView playlistText;
    public final LinearLayout ringtoneMakerLayout;
    public final LinearLayout shareLayout;

    /**
     * Each view arrives already cast. The subclass decides which mapped slot feeds which
     * parameter, so the argument order here must match the order the subclass uses.
     */
    public BaseContextMenuBinding(Object obj, View view, LinearLayout playNextLayout,

                                  LinearLayout addToPlaylistLayout, LinearLayout addToQueueLayout, LinearLayout deleteLayout,
                                  ImageView favoriteIcon, LinearLayout favoriteLayout, TextView favoriteText, LinearLayout mainLayout,
                                  LinearLayout mp3CutterLayout, ImageView playlistIcon, TextView playlistText,
                                  LinearLayout ringtoneMakerLayout, LinearLayout shareLayout) {
        super(obj, view, 0);
        this.playNextLayout = playNextLayout;
        this.addToPlaylistLayout = addToPlaylistLayout;
        this.addToQueueLayout = addToQueueLayout;
        this.deleteLayout = deleteLayout;
        this.favoriteIcon = favoriteIcon;
        this.favoriteLayout = favoriteLayout;
        this.favoriteText = favoriteText;
        this.mainLayout = mainLayout;
        this.mp3CutterLayout = mp3CutterLayout;
        this.playlistIcon = playlistIcon;
        this.playlistText = playlistText;
        this.ringtoneMakerLayout = ringtoneMakerLayout;
        this.shareLayout = shareLayout;
    }

    /**
     * DataBindingUtil picks the binding class registered for setting_menu and returns it cast to
     * this type. When attachToRoot is true the inflated layout is added to root; root may be null
     * when attachToRoot is false.
     */
    public static BaseContextMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.setting_menu, root, attachToRoot);
    }
}
