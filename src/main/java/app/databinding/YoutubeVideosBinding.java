package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnotra.mp3player.foldermusicplayer.R;

/**
 * Binding for a refreshable list layout. It includes progress_bar_layout as a child binding and
 * passes its dirty state and rebind requests on to it.
 */
public final class YoutubeVideosBinding extends BaseRefreshListBinding {
    public static final ViewDataBinding.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(4);
        sIncludes = includes;
        // The include sits under the view in slot 1, and its binding goes in slot 2.
        includes.a(1, new String[]{"progress_bar_layout"}, new int[]{2}, new int[]{R.layout.progress_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 3 holds the list. That makes four slots in all, matching the count given to i().
        sparseIntArray.put(R.id.ytef_videos_lst, 3);
    }


    public YoutubeVideosBinding(androidx.databinding.c_2 component, View root) {
        this(component, root, ViewDataBinding.i(component, root, 4, sIncludes, sViewsWithIds));
    }

    private YoutubeVideosBinding(androidx.databinding.c_2 component, View root, Object[] bindings) {
        super(component, root,
                (ProgressBarBinding) bindings[2],
                (SwipeRefreshLayout) bindings[0],
                (RecyclerView) bindings[3]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Link the included binding back to this one.
        ViewDataBinding included = this.progressBarLayout;
        if (included != null) {
            // The child's i field points back here, so changes in the child reach this binding.
            included.i = this;
        }
        refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The child binding is run after this binding's own flags have been cleared.
        this.progressBarLayout.c();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either this binding or the child has anything left to
        // do.
        return this.progressBarLayout.e();
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Bit 2 is this layout's only local flag. Bit 1 is never set here.
            this.mDirtyFlags = 2L;
        }
        this.progressBarLayout.g();
        j();
    }

    @Override
    public final boolean l(int variableId, Object variable) {
        return true;
    }
}
