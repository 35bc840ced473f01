/*
 * Binds a video list screen built like the recent-videos one. The view in slot 1 includes
 * progress_bar_layout, whose binding lands in slot 2; the SwipeRefreshLayout sits in slot 0 and
 * the RecyclerView with id ytnf_videos_lst in slot 3. The included binding is linked as a child,
 * and invalidateAll, executeBindings and hasPendingBindings each pass through to it after handling
 * this binding's own flag.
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

public final class YoutubeVideosBinding2 extends YtetfVideosSecondBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Parent slot 1, child binding slot 2, one include from progress_bar_layout; the size 4
        // given to IncludedLayouts matches the mapBindings count.
        YoutubeVideosBinding2.sIncludes.setIncludes(0x1, new String[]{"progress_bar_layout"}, new int[]{0x2}, new int[]{R.layout.progress_bar_layout});

        viewIds = new SparseIntArray();
        YoutubeVideosBinding2.viewIds.put(R.id.ytnf_videos_lst, 0x3);
    }

    public long dirtyFlags = -1L;

    // Maps the layout's views once, then hands them to the private constructor.
    public YoutubeVideosBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x4, sIncludes, viewIds));
    }

    private YoutubeVideosBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // progressBar and refreshLayout are superclass fields filled by this call, and the
        // child-binding steps below depend on progressBar being set here.
        super(bindingComponent, root, (ProgressBarBinding) bindings[0x2], (SwipeRefreshLayout) bindings[0x0], (RecyclerView) bindings[0x3]);
        ((ConstraintLayout) bindings[0x1]).setTag(null);
        // Links the included progress bar back to this binding.
        ViewDataBinding progressBar = this.progressBar;
        if (progressBar != null) {
            setContainedBinding(progressBar);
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
        executeBindingsOn(progressBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked only when this binding is clean: flags of 0 with a child that has
        // pending work still return true.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child here means one invalidateAll refreshes both bindings on the next
        // rebind.
        progressBar.invalidateAll();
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
