/*
 * Concrete binding for a screen that only wraps an included common_recycle_view layout: the root
 * ConstraintLayout is slot 0 and the include's RecycleViewLayoutBinding is slot 1. It has no
 * variables, so its work is forwarding, with invalidateAll, hasPendingBindings and executeBindings
 * each also acting on recycleBinding.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

@SuppressWarnings("all")
public final class RecycleLayoutBinding extends RecycleLayoutBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the root, contains the include, whose binding is placed in slot 1 of two; no
        // views are mapped by id, so null is passed for that table.
        sIncludes.setIncludes(0, new String[] {"common_recycle_view"}, new int[] {1}, new int[] {R.layout.common_recycle_view});
    }

    public RecycleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private RecycleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecycleViewLayoutBinding) bindings[1]
            );
        // links the included layout's binding to this one
        ViewDataBinding recycleView = this.recycleBinding;
        if (recycleView != null) {
            setContainedBinding(recycleView);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both levels refresh together.
        this.recycleBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (recycleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No local views are bound, so clearing the flags is all the local work.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending updates from within this pass.
        executeBindingsOn(recycleBinding);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
