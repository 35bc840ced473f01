/*
 * Binding for a FrameLayout root with a background ImageView, a RecyclerView and an inner
 * FrameLayout, built on SimpleBaseBinding with no variables. executeBindings therefore only clears
 * the dirty flags, and setVariable accepts any id without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class PlayerMainBinding extends SimpleBaseBinding {

    /**
     * Maps each view id to its array slot for mapBindings: slot 1 is the background image, slot 2
     * the list and slot 3 the player frame.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.aypm_bg_img, 1);
        sparseIntArray.put(R.id.aypm_video_lst, 2);
        sparseIntArray.put(R.id.alrerel_player_frame_layout, 3);
    }

    public PlayerMainBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0 plus the three id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private PlayerMainBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        // Each cast checks that the mapped view has the expected widget class; if a view in the
        // layout has a different class, construction throws ClassCastException.
        ImageView backgroundImage = (ImageView) objArr[1];
        RecyclerView videoList = (RecyclerView) objArr[2];
        FrameLayout playerFrame = (FrameLayout) objArr[3];
        ((FrameLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables; it only marks the first pass
            // as pending.
            this.dirtyFlags = 1;
        }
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
