/*
 * Base binding for a video player screen: an ExoPlayer PlayerView, its ConstraintLayout root, a
 * thumbnail image and a progress bar, each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class BasePlayerBinding extends ViewDataBinding {

    public final PlayerView playerView;
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnailImage;
    public final ProgressBar progressBar;

    public BasePlayerBinding(Object bindingComponent, View root, PlayerView playerView, ConstraintLayout rootLayout, ImageView thumbnailImage, ProgressBar progressBar) {
        // No local observable fields are tracked.
        super(bindingComponent, root, 0);
        this.playerView = playerView;
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.progressBar = progressBar;
    }
}
