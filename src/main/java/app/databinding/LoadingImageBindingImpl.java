/*
 * Binding for a constraint layout that holds a single loading image. It maps the image by id into
 * the base class field and clears the root tag. With no variables, invalidation and binding runs
 * only set and clear the dirty flags, so executeBindings changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class LoadingImageBindingImpl extends ImageBaseBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Maps the clav_loading_img view id to slot 1 of the array mapBindings returns.
        VIEW_IDS.put(R.id.clav_loading_img, 1);
    }

    public LoadingImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root constraint layout, 1 the image found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private LoadingImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] rootElements) {
        super(bindingComponent, root, (ImageView) rootElements[1]);
        androidx.constraintlayout.widget.ConstraintLayout mboundView0 = (ConstraintLayout) rootElements[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag and then calling requestRebind schedules a pass;
                // hasPendingBindings reports true until executeBindings zeroes the flags.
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; no view depends on any value.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
