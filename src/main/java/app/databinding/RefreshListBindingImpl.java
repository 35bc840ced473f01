/*
 * Concrete binding for the pull-to-refresh list. A 4-slot map takes the swipe layout at slot 0, an
 * inner constraint layout at slot 1, the included progress bar binding at slot 2 and the recycler
 * found by id at slot 3. It has no variables, so invalidation, pending checks and binding runs
 * only pass through to the progress bar child.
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

public final class RefreshListBindingImpl extends RefreshListBinding2  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The progress_bar_layout include sits inside slot 1, and its binding goes to slot 2.
        INCLUDES.setIncludes(1, new String[] {"progress_bar_layout"},
            new int[] {2},
            new int[] {R.layout.progress_bar_layout});
        // The recycler is found by its ytsf_videos_lst id and lands in slot 3.
        VIEW_IDS.put(R.id.ytsf_videos_lst, 3);
    }

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] rootElements) {
        // Constructor order differs from slot order: progress bar slot 2, swipe layout slot 0,
        // recycler slot 3.
        super(bindingComponent, root, (ProgressBarBinding) rootElements[2], (SwipeRefreshLayout) rootElements[0],
                (RecyclerView) rootElements[3]);
        androidx.constraintlayout.widget.ConstraintLayout mboundView1 = (ConstraintLayout) rootElements[1];
        mboundView1.setTag(null);
        // Linking the child routes its rebind requests through this binding.
        ViewDataBinding progressBarLayout = this.progressBarLayout;
        if (progressBarLayout != null) {
            setContainedBinding(progressBarLayout);
        }
        this.swipeRefresh.setTag(null);

        // Tagging the root with this binding lets DataBindingUtil.getBinding find it.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The child must be marked dirty too, because executeBindings here only runs the child.
        progressBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding report pending work even when its own flags are zero.
        if (progressBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id as set and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The progress bar child's pending bindings run in this same pass.
        executeBindingsOn(progressBarLayout);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
