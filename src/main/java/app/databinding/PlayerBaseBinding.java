/*
 * Base binding for the player layout. It keeps the ExoPlayer PlayerView and passes zero as the
 * observed-field count, so it watches no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBaseBinding extends ViewDataBinding {

    @NonNull
    public final PlayerView playerView;

    public PlayerBaseBinding(Object bindingComponent, @NonNull View root, PlayerView playerView) {
        super(bindingComponent, root, 0);
        this.playerView = playerView;

    }
}
