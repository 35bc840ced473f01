/*
 * Binds the countdown dialog layout. The eight ids below map to slots 1 to 8 of a nine-slot array,
 * and those views go to PlayerControlsBaseBinding in the order its constructor expects. The
 * ConstraintLayout in slot 0 is untagged. Nothing is bound to data, so executeBindings only clears
 * the pending flag that invalidateAll sets and that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class CountdownDialogBinding extends PlayerControlsBaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cdt_main_lay, 1);
        viewIds.put(R.id.cdt_msg_txt, 2);
        viewIds.put(R.id.cdt_seekbar, 3);
        viewIds.put(R.id.cdt_pos_btn_txt, 4);
        viewIds.put(R.id.cdt_f_view, 5);
        viewIds.put(R.id.cdt_neg_btn_txt, 6);
        viewIds.put(R.id.cdt_s_view, 7);
        viewIds.put(R.id.cdt_neu_btn_txt, 8);
    }

    public long dirtyFlags = -1L;

    // Maps the layout's views once, then hands them to the private constructor.
    public CountdownDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 plus the eight ids mapped to 1–8. A smaller count would make the
        // casts in the private constructor index past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private CountdownDialogBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5 (cdt_f_view)
        // comes first and slot 3 (cdt_seekbar) comes last.
        super(bindingComponent, root, (View) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[4], (View) bindings[7], (SeekBar) bindings[3]);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the same lock that invalidateAll uses to set it before it
            // requests a rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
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
