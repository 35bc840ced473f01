/*
 * Binds the offline pager layout, whose ids offline_pager_lay, tab_layout and offline_pager are
 * mapped by mapBindings. None of them is stored as a field, because SimpleBaseBinding receives
 * only the root. The constructor just untags slot 0, registers itself on the root and requests a
 * first rebind. With no variables, executeBindings does nothing but reset the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class OfflinePagerBinding extends SimpleBaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.offline_pager_lay, 1);
        viewIds.put(R.id.tab_layout, 2);
        viewIds.put(R.id.offline_pager, 3);
    }

    /**
     * -1 sets every bit, so the binding reports pending work until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    // Maps the layout's views once, then hands them to the private constructor.
    public OfflinePagerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 plus the ids at 1–3. After mapping, only slot 0 is used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private OfflinePagerBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root);

        ((FrameLayout) bindings[0]).setTag(null);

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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
