/*
 * Abstract binding for a player screen. It exposes typed fields for a toggle switch, the name,
 * status and message texts, an included header image binding, a recycler list, a frame container,
 * the root constraint layout and an embedded YouTube player view. A concrete subclass passes each
 * one into the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class PlayerBinding2 extends ViewDataBinding {
    public final SwitchCompat toggleSwitch;
    public final TextView nameText;
    /**
     * A nested binding for an included layout, not a plain view.
     */
    public final BaseImageBinding headerLayout;
    public final RecyclerView listView;
    public final TextView statusText;
    public final TextView messageText;
    public final FrameLayout playerContainer;
    public final ConstraintLayout rootLayout;
    public final YouTubePlayerView youTubePlayer;

    public PlayerBinding2(Object _bindingComponent, View _root,
            SwitchCompat toggleSwitch, TextView nameText, BaseImageBinding headerLayout,
            RecyclerView listView, TextView statusText, TextView messageText,
            FrameLayout playerContainer, ConstraintLayout rootLayout,
            YouTubePlayerView youTubePlayer) {
        // The base class is told this binding may track one observable local field.
        super(_bindingComponent, _root, 1);
        this.toggleSwitch = toggleSwitch;
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.statusText = statusText;
        this.messageText = messageText;
        this.playerContainer = playerContainer;
        this.rootLayout = rootLayout;
        this.youTubePlayer = youTubePlayer;
    }

}
