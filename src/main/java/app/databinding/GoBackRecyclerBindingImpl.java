/*
 * Builds the concrete binding for a layout with a back header and two included recycler views.
 * Three includes hosted by slots 0 to 2 are mapped into six slots and passed to
 * GoBackRecyclerBindingBase. invalidateAll, hasPendingBindings and executeBindings each handle one
 * dirty flag of their own and then forward to the three includes in a fixed order: header, first
 * recycler, second recycler.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class GoBackRecyclerBindingImpl extends GoBackRecyclerBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(6);
    static {
        // The header include under slot 0 goes to slot 3. The next two calls put a recycler
        // include under slot 1 into slot 4 and one under slot 2 into slot 5.
        INCLUDES.setIncludes(0, new String[]{"go_back_layout"},
                new int[]{3},
                new int[]{R.layout.go_back_layout});
        INCLUDES.setIncludes(1, new String[]{"common_recycle_view"},
                new int[]{4},
                new int[]{R.layout.common_recycle_view});
        INCLUDES.setIncludes(2, new String[]{"common_recycle_view"},
                new int[]{5},
                new int[]{R.layout.common_recycle_view});
    }

    public long dirtyFlags = -1L;

    public GoBackRecyclerBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // No views are found by id alone, so the id map is null and every bound view is located by
        // its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, null));
    }

    private GoBackRecyclerBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become the two linear layouts, slots 4 and 5 the recycler includes and
        // slot 3 the header. The argument order must match the base constructor's parameters.
        super(root,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (RecycleViewLayoutBinding) bindings[4],
                (RecycleViewLayoutBinding) bindings[5],
                (BaseGoBackHeaderBinding) bindings[3],
                bindingComponent);
        this.recycleview.setTag(null);
        this.recycleviewTwo.setTag(null);
        // Each include is made part of this binding when it is present.
        if (this.includeBackHeader != null) {
            setContainedBinding(this.includeBackHeader);
        }
        if (this.recycleInclude != null) {
            setContainedBinding(this.recycleInclude);
        }
        if (this.recycleIncludeTwo != null) {
            setContainedBinding(this.recycleIncludeTwo);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 (value 8) is the full-rebind flag. All three includes are invalidated
                // without null checks, so each must be present.
                dirtyFlags = 8;
        }
        this.includeBackHeader.invalidateAll();
        this.recycleInclude.invalidateAll();
        this.recycleIncludeTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns on the first include that has pending work; the order of the checks does not
        // change the result.
        if (this.includeBackHeader.hasPendingBindings()) {
            return true;
        }
        if (this.recycleInclude.hasPendingBindings()) {
            return true;
        }
        if (this.recycleIncludeTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so every id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the includes run, so a change made while they bind sets a
            // fresh bit and is not lost.
            dirtyFlags = 0;
        }
        executeBindingsOn(this.includeBackHeader);
        executeBindingsOn(this.recycleInclude);
        executeBindingsOn(this.recycleIncludeTwo);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no tracked field can trigger a rebind.
        return false;
    }
}
