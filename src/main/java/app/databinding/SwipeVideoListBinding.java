/*
 * Binding for a list screen: a SwipeRefreshLayout root, a ConstraintLayout in slot 1 containing an
 * included progress_bar_layout, and a RecyclerView. It owns the progress bar's binding and
 * forwards executeBindings, hasPendingBindings and invalidateAll to it. It binds no variables of
 * its own.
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

public final class SwipeVideoListBinding extends RefreshListAltBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        includes = includedLayouts;
        // The include sits inside the view in slot 1, the ConstraintLayout, and its binding is
        // stored in slot 2.
        includedLayouts.setIncludes(1, new String[]{"progress_bar_layout"}, new int[]{2}, new int[]{R.layout.progress_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ytstlf_videos_lst, 3);
    }

    public SwipeVideoListBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: root 0, ConstraintLayout 1, include binding 2 and the list 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private SwipeVideoListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0, the root, becomes swipeRefresh, slot 2 the progress bar binding and slot 3 the
        // list.
        super(bindingComponent, view, (ProgressBarBinding) objArr[2], (SwipeRefreshLayout) objArr[0], (RecyclerView) objArr[3]);
        ((ConstraintLayout) objArr[1]).setTag((Object) null);
        ViewDataBinding viewDataBinding = this.progressBarLayout;
        if (viewDataBinding != null) {
            // the included layout's binding points back to this one
            setContainedBinding(viewDataBinding);
        }
        this.swipeRefresh.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Brings the included progress bar up to date in the same pass.
        executeBindingsOn(this.progressBarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.progressBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Passes the full invalidate on to the progress bar so its views also refresh.
        this.progressBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
