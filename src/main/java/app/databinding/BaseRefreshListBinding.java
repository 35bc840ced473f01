/*
 * Exposes an included progress-bar binding, a SwipeRefreshLayout and a RecyclerView for a
 * refreshable list screen, assigned once from a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseRefreshListBinding extends ViewDataBinding {

    public final ProgressBarBinding progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public BaseRefreshListBinding(Object bindingComponent, View root, ProgressBarBinding progressBar, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // Reserves one local observable field slot.
        super(bindingComponent, root, 1);
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
