/*
 * Binds a pager screen whose only bound part is an included common_recycle_view binding.
 * mapBindings fills six slots, and the include from slot 2 becomes recycleBinding and is
 * registered as a child. executeBindings, invalidateAll and hasPendingBindings each pass through
 * to it after handling this binding's own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class PagerLayoutBinding extends RecycleContainerBase {

    /**
     * Slot 1 contains the include, whose binding is stored in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Slots 3 to 5 are found by id; they are collected, but the constructor stores none of them in
     * a field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        IncludedLayouts bindingComponent = new IncludedLayouts(6);
        includes = bindingComponent;
        bindingComponent.setIncludes(1,
                new String[]{"common_recycle_view"},
                new int[]{2},
                new int[]{R.layout.common_recycle_view});
        SparseIntArray bindingComponent2 = new SparseIntArray();
        sViewsWithIds = bindingComponent2;
        bindingComponent2.put(R.id.as_imgview, 3);
        sViewsWithIds.put(com.pelnotra.mp3player.foldermusicplayer.R.id.toolbar, 4);
        sViewsWithIds.put(R.id.as_pager_recycle_view, 5);
    }
    /**
     * All bits stay set until the constructor's invalidateAll writes 2.
     */
    public long mDirtyFlags = -1L;

    public PagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private PagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecycleViewLayoutBinding) bindings[2]);
        ViewDataBinding binding = this.recycleBinding;
        // Only a found include is registered, so that its changes trigger rebinds of this binding.
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the child binds its own views.
        executeBindingsOn(recycleBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the recycler binding keeps this binding pending as well.
        return recycleBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the child too lets the one requested rebind refresh both bindings.
        recycleBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
