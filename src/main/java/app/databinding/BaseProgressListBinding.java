/*
 * Base binding for a swipe-to-refresh list: an included ProgressBarBinding, the SwipeRefreshLayout
 * and the RecyclerView it wraps, all assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseProgressListBinding extends ViewDataBinding {

    public final ProgressBarBinding progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public BaseProgressListBinding(Object bindingComponent, View root, ProgressBarBinding progressBar, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // One local field slot is reserved in ViewDataBinding.
        super(bindingComponent, root, 1);
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
