/*
 * Binds a video list screen whose root is a SwipeRefreshLayout holding a ConstraintLayout, which
 * contains an included progress bar layout and a RecyclerView. It has no variables; its flags only
 * mark that a rebind is due. Each invalidation, bind pass and pending check is passed on to the
 * progress bar child.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class YoutubeVideosBinding extends BaseRefreshListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includes;
        // The ConstraintLayout in slot 1 includes progress_bar_layout, and its binding is placed
        // in slot 2.
        includes.setIncludes(1, new String[]{"progress_bar_layout"}, new int[]{2}, new int[]{R.layout.progress_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 3 holds the list. That makes four slots in all, matching the count given to mapBindings().
        sparseIntArray.put(R.id.ytef_videos_lst, 3);
    }


    public YoutubeVideosBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private YoutubeVideosBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0, the root, becomes the refresh layout field, and slot 3 becomes the list.
        super(component, root,
                (ProgressBarBinding) bindings[2],
                (SwipeRefreshLayout) bindings[0],
                (RecyclerView) bindings[3]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Link the included binding back to this one.
        ViewDataBinding included = this.progressBar;
        if (included != null) {
            // The child is made part of this binding, so changes in the child reach it.
            setContainedBinding(included);
        }
        refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The child runs on every pass, since this binding has nothing of its own to bind.
        executeBindingsOn(this.progressBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the progress bar also counts, so callers that wait on pending bindings
        // wait for the child too.
        return this.progressBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the full rebind. The child is invalidated too, so both run on the next
            // pass.
            this.mDirtyFlags = 2L;
        }
        this.progressBar.invalidateAll();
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
