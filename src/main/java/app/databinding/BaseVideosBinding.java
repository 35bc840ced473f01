/*
 * Holds a video list screen's views: a swipe-to-refresh wrapper, a RecyclerView, and the included
 * progress bar binding, which the concrete subclass passes in after mapping.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseVideosBinding extends ViewDataBinding {

    public final ProgressBarBinding progressBarLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView videosList;

    public BaseVideosBinding(Object obj, View view, ProgressBarBinding progressBarBinding, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        // One observable local field is declared.
        super(obj, view, 1);
        this.progressBarLayout = progressBarBinding;
        this.swipeRefresh = swipeRefreshLayout;
        this.videosList = recyclerView;
    }
}
