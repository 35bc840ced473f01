/*
 * Concrete binding for the sort dialog. Sixteen ids map to slots 1 to 16 of a seventeen-slot
 * array. The constructor reorders those slots into SortDialogBaseBinding's parameter order, untags
 * the ConstraintLayout in slot 0 and registers itself on the root. The dialog binds no data, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class SortDialogBinding extends SortDialogBaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Each sort option takes two consecutive slots, its row layout and then its radio button:
        // name uses 3 and 4, date uses 5 and 6.
        viewIds.put(R.id.ssl_main_lay, 1);
        viewIds.put(R.id.ssl_title_txt, 2);
        viewIds.put(R.id.ssl_sort_by_name_lay, 3);
        viewIds.put(R.id.ssl_sort_by_name_rd, 4);
        viewIds.put(R.id.ssl_sort_by_date_lay, 5);
        viewIds.put(R.id.ssl_sort_by_date_rd, 6);
        viewIds.put(R.id.ssl_sort_by_duration_lay, 7);
        viewIds.put(R.id.ssl_sort_by_duration_rd, 8);
        viewIds.put(R.id.ssl_sort_by_size_lay, 9);
        viewIds.put(R.id.ssl_sort_by_size_rd, 10);
        viewIds.put(R.id.ssl_sort_by_artist_lay, 11);
        viewIds.put(R.id.ssl_sort_by_artist_rd, 12);
        viewIds.put(R.id.ssl_decending_orider_lay, 13);
        viewIds.put(R.id.ssl_decending_orider_chk, 14);
        viewIds.put(R.id.ssl_ok_btn, 15);
        viewIds.put(R.id.ssl_cancel_btn, 16);
    }

    /**
     * -1 marks the binding as pending until the rebind requested by the constructor runs
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    // Maps the layout's views once, then hands them to the private constructor.
    public SortDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 0x11 is seventeen: slot 0 plus the sixteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x11, null, viewIds));
    }

    private SortDialogBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The first parameter, cancelButton, takes slot 16 (ssl_cancel_btn); okButton takes 15;
        // titleText, the last parameter, takes slot 2.
        super(bindingComponent, root, (Button) bindings[16], (CheckBox) bindings[14], (LinearLayout) bindings[13], (Button) bindings[15], (LinearLayout) bindings[11], (RadioButton) bindings[12], (LinearLayout) bindings[5], (RadioButton) bindings[6], (LinearLayout) bindings[7], (RadioButton) bindings[8], (LinearLayout) bindings[3], (RadioButton) bindings[4], (LinearLayout) bindings[9], (RadioButton) bindings[10], (TextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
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
