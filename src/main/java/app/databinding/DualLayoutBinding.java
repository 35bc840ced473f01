/*
 * Concrete binding for the two-LinearLayout layout. It holds no variables, so its bind pass only
 * clears the dirty flags, and callers reach the views through the firstLayout and secondLayout
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class DualLayoutBinding extends DualLayoutBaseBinding {

    /**
     * Tells mapBindings which views to find by id rather than by binding tag, and where to put
     * them: cp_main_lay goes to slot 1, ysm_delete_lay to slot 2, and the root to slot 0.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cp_main_lay, 1);
        sparseIntArray.put(R.id.ysm_delete_lay, 2);
    }

    public DualLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // The array size of 3 must exceed the highest slot used, which is 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private DualLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (LinearLayout) objArr[1], (LinearLayout) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here, so clearing the flags is all a pass does, and afterwards
        // hasPendingBindings returns false.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
