/*
 * Concrete binding for the navigation header. It finds the layout's views by id, passes them up to
 * AppInfoBaseBinding and tags the root with itself. No variables are bound, so the dirty flag only
 * records whether a rebind is pending: invalidateAll sets it and schedules executeBindings, which
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class AppInfoBinding extends AppInfoBaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 of the mapped array has no entry here, and that
        // slot is passed up as headerLayout.
        viewIds.put(R.id.img_header_bg, 1);
        viewIds.put(R.id.img_timer, 2);
        viewIds.put(R.id.app_name, 3);
        viewIds.put(R.id.tvAppVersion, 4);
    }

    /**
     * Starts with every bit set (-1), so the binding counts as pending until its first
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    // Maps the layout's views once, then hands them to the private constructor.
    public AppInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private AppInfoBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[0]);

        // Clears the tag the data binding library used to find this view, so the view's tag is
        // left empty.
        this.headerLayout.setTag(null);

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
