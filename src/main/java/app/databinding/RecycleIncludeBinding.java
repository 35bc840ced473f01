/*
 * Binds a layout whose root ConstraintLayout directly contains one include, common_recycle_view.
 * mapBindings fills two slots with no id table, and the included binding becomes recycleBinding
 * and a child of this one. Every binding pass, invalidation and pending check is forwarded to it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class RecycleIncludeBinding extends RecycleScreenBase {

    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        IncludedLayouts bindingComponent = new IncludedLayouts(2);
        includes = bindingComponent;
        // The include is declared on slot 0, the root itself, and its binding is returned in slot
        // 1.
        bindingComponent.setIncludes(0,
                new String[]{"common_recycle_view"},
                new int[]{1},
                new int[]{R.layout.common_recycle_view});
    }
    /**
     * Every bit stays set until the constructor's invalidateAll writes 2.
     */
    public long mDirtyFlags = -1L;

    public RecycleIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, null));
    }

    private RecycleIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecycleViewLayoutBinding) bindings[1]);
        ViewDataBinding binding = this.recycleBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child is bound after this binding's flags are cleared.
        executeBindingsOn(recycleBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when either this binding's flags or the included recycler binding still need a
        // pass.
        return recycleBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the child before requesting the rebind lets one scheduled pass refresh
        // both.
        recycleBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
