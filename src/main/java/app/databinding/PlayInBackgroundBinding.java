/*
 * Binds a row with a play-in-background checkbox. mapBindings fills four slots, and the inner
 * LinearLayout in slot 1 and the CheckBox in slot 3 go to CheckableRowBase. No data is bound, so
 * binding passes only reset the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class PlayInBackgroundBinding extends CheckableRowBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray bindingComponent = new SparseIntArray();
        sViewsWithIds = bindingComponent;
        // Slot 2, the label text, is collected but not passed to the base.
        bindingComponent.put(R.id.vpsml_main_lay, 1);
        sViewsWithIds.put(R.id.vpsml_play_in_bg_txt, 2);
        sViewsWithIds.put(R.id.vpsml_play_in_bg_chk, 3);
    }
    public long mDirtyFlags = -1L;

    public PlayInBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PlayInBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is only used to clear its tag below.
        super(bindingComponent, root, (LinearLayout) bindings[1], (CheckBox) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Apart from the initial -1, 1 is the only value written here, so any nonzero value
            // means a rebind is due.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are stored; every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
