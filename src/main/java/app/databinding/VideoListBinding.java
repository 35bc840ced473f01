/*
 * Binds a video list screen. The root SwipeRefreshLayout is in slot 0, and an inner
 * ConstraintLayout in slot 1 holds the included progress_bar_layout, whose binding lands in slot
 * 2. The RecyclerView, found by id, is in slot 3. The included progress bar binding is registered
 * as a child, and executeBindings, invalidateAll and hasPendingBindings forward to it after
 * handling this binding's flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class VideoListBinding extends BaseProgressListBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray sViewsWithIds;

    static {
        IncludedLayouts bindingComponent = new IncludedLayouts(4);
        includes = bindingComponent;
        // The include sits on slot 1, and its binding is returned in slot 2.
        bindingComponent.setIncludes(1,
                new String[]{"progress_bar_layout"},
                new int[]{2},
                new int[]{R.layout.progress_bar_layout});
        SparseIntArray bindingComponent2 = new SparseIntArray();
        sViewsWithIds = bindingComponent2;
        // Only the list is found by id, at slot 3.
        bindingComponent2.put(R.id.ytcf_videos_lst, 3);
    }
    public long mDirtyFlags = -1L;

    public VideoListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private VideoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view in slot 0 is passed as the SwipeRefreshLayout, so refreshLayout and root
        // are the same view.
        super(bindingComponent, root, (ProgressBarBinding) bindings[2], (SwipeRefreshLayout) bindings[0], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding binding = this.progressBar;
        if (binding != null) {
            // Registered only when the include was found.
            setContainedBinding(binding);
        }
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child's pass, so a change during it marks this binding
        // dirty again.
        executeBindingsOn(progressBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the progress bar binding keeps this binding pending too.
        return progressBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is invalidated first, so the rebind below covers both.
        progressBar.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
