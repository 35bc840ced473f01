/*
 * Abstract binding for a pull-to-refresh list that stores an included progress bar binding, the
 * SwipeRefreshLayout and its RecyclerView, as passed in by a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListAltBinding extends ViewDataBinding {
    /**
     * A nested binding for the included progress bar layout, not a view.
     */
    public final ProgressBarBinding progressBarLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public RefreshListAltBinding(Object _bindingComponent, View _root,
            ProgressBarBinding progressBarLayout, SwipeRefreshLayout swipeRefresh,
            RecyclerView recyclerView) {
        // One observable local field is declared to the base class.
        super(_bindingComponent, _root, 1);
        this.progressBarLayout = progressBarLayout;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

}
