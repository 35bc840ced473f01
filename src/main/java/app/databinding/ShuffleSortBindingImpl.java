/*
 * Concrete binding for the sort and shuffle popup. All seven named views are found by id into
 * slots 1 to 7 of an 8-slot array, with the root constraint layout in slot 0, and handed to the
 * base class in its own parameter order. With no variables, invalidateAll and executeBindings only
 * set and clear the dirty flags, so this binding never updates a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class ShuffleSortBindingImpl extends ShuffleSortBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each id maps to a fixed slot that the constructor's casts rely on; for example
        // ssmpl_grid_list_img is slot 3 and must be an ImageView.
        VIEW_IDS.put(R.id.ssmpl_main_lay, 1);
        VIEW_IDS.put(R.id.ssmpl_grid_list_lay, 2);
        VIEW_IDS.put(R.id.ssmpl_grid_list_img, 3);
        VIEW_IDS.put(R.id.ssmpl_grid_list_txt, 4);
        VIEW_IDS.put(R.id.ssmpl_sorting_lay, 5);
        VIEW_IDS.put(R.id.ssmpl_shuffle_lay, 6);
        VIEW_IDS.put(R.id.ssmpl_shuffle_text, 7);
    }

    public ShuffleSortBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ShuffleSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] rootElements) {
        // Slot order differs from parameter order: mainLayout is slot 1 but the fourth argument,
        // and sortingLayout is slot 5 but the last argument.
        super(bindingComponent, root, (ImageView) rootElements[3], (LinearLayout) rootElements[2],
                (TextView) rootElements[4], (LinearLayout) rootElements[1], (LinearLayout) rootElements[6],
                (TextView) rootElements[7], (LinearLayout) rootElements[5]);
        // The root's binding tag is cleared once mapping is done.
        androidx.constraintlayout.widget.ConstraintLayout mboundView0 = (ConstraintLayout) rootElements[0];
        mboundView0.setTag(null);

        // Registering under R.id.dataBinding lets DataBindingUtil.getBinding return this instance.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets; any nonzero value means pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
