/*
 * Abstract binding that holds a swipe-to-refresh layout, its recycler and an included progress bar
 * binding, each supplied once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    /**
     * The included progress bar's own binding, kept alongside the plain views.
     */
    public final ProgressBarBinding progressBarLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public RefreshListBinding2(Object _bindingComponent, View _root,
            ProgressBarBinding progressBarLayout, SwipeRefreshLayout swipeRefresh,
            RecyclerView recyclerView) {
        // The base class is set up to track a single observable local field.
        super(_bindingComponent, _root, 1);
        this.progressBarLayout = progressBarLayout;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

}
