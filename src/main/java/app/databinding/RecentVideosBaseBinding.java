/*
 * Holds the recent-videos screen's included progress-bar binding, its SwipeRefreshLayout and its
 * RecyclerView. It passes one observed-field slot up to ViewDataBinding, though the concrete
 * subclass's onFieldChange reports no change for any field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecentVideosBaseBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBarBinding progressBarLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView videosList;

    public RecentVideosBaseBinding(Object bindingComponent, @NonNull View root, ProgressBarBinding progressBarLayout, SwipeRefreshLayout refreshLayout, RecyclerView videosList) {
        super(bindingComponent, root, 1);
        this.progressBarLayout = progressBarLayout;
        this.refreshLayout = refreshLayout;
        this.videosList = videosList;

    }
}
