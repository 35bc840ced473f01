/*
 * Binds a video player layout: a ConstraintLayout root holding a PlayerView, a progress bar and a
 * play button, found by id into slots 1 to 3. There are no variables, so the binding only tracks
 * one dirty bit. invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelnotra.mp3player.foldermusicplayer.R;

public final class VideoPlayerBinding extends BasePlayerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.exoplayerView, 1);
        sViewsWithIds.put(com.pelnotra.mp3player.foldermusicplayer.R.id.progressBar, 2);
        sViewsWithIds.put(R.id.playVideoButton, 3);
    }


    public VideoPlayerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: the PlayerView from slot 1, the root from
        // slot 0, the play button from slot 3 and the progress bar from slot 2.
        super(component, root,
                (PlayerView) bindings[1],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[3],
                (ProgressBar) bindings[2]);
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first bind through requestRebind().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first scheduled bind clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled without being stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
