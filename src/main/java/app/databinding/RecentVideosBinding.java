/*
 * Binds the recent-videos layout, which includes progress_bar_layout inside the view at slot 1.
 * mapBindings fills four slots: the SwipeRefreshLayout in slot 0, the included ProgressBarBinding
 * in slot 2 and the RecyclerView with id ytrpf_videos_lst in slot 3. The included binding becomes
 * a child of this one and follows its lifecycle, since invalidation, execution and pending checks
 * all pass through to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class RecentVideosBinding extends RecentVideosBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 1 contains one include; its binding is created from progress_bar_layout
        // and stored in slot 2.
        RecentVideosBinding.sIncludes.setIncludes(0x1, new String[]{"progress_bar_layout"}, new int[]{0x2}, new int[]{R.layout.progress_bar_layout});

        viewIds = new SparseIntArray();
        RecentVideosBinding.viewIds.put(R.id.ytrpf_videos_lst, 0x3);
    }

    public long dirtyFlags = -1L;

    // Maps the layout's views once, then hands them to the private constructor.
    public RecentVideosBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x4, sIncludes, viewIds));
    }

    private RecentVideosBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 goes to refreshLayout, and slot 2, which holds a binding object rather than a
        // view, goes to progressBarLayout.
        super(bindingComponent, root, (ProgressBarBinding) bindings[0x2], (SwipeRefreshLayout) bindings[0x0], (RecyclerView) bindings[0x3]);
        ((ConstraintLayout) bindings[0x1]).setTag(null);
        // Links the included progress bar back to this binding.
        ViewDataBinding progressBarLayout = this.progressBarLayout;
        if (progressBarLayout != null) {
            setContainedBinding(progressBarLayout);
        }
        this.refreshLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // Executes the child right after the flag reset, so its views update in the same pass as
        // this binding's.
        executeBindingsOn(progressBarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding can be clean while the child still has pending work, and that case still
        // returns true.
        if (progressBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        progressBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
