/*
 * Uses the same slot layout as GoBackRecyclerBindingImpl but exposes the views through its own
 * base type's field names. A header include goes in slot 3 and recycler includes in slots 4 and 5,
 * hosted by the views in slots 0, 1 and 2. No views are bound directly. The methods that track
 * dirty state keep one flag here and forward to the includes, so a rebind of this binding reaches
 * all of them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class GoBackRecyclerV2Binding extends GoBackRecyclerV2BindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(6);
    static {
        // Each setIncludes call ties one host slot to one include slot: 0 to 3, 1 to 4 and 2 to 5.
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

    public GoBackRecyclerV2Binding(
            DataBindingComponent bindingComponent, View root) {
        // Six slots, all found by binding tag, so no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, null));
    }

    private GoBackRecyclerV2Binding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the inflated layout, or construction throws
        // ClassCastException.
        super(root,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (RecycleViewLayoutBinding) bindings[4],
                (RecycleViewLayoutBinding) bindings[5],
                (BaseGoBackHeaderBinding) bindings[3],
                bindingComponent);
        // Clears the tags once mapBindings has used them.
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        // Each include is made part of this binding through setContainedBinding; the checks guard
        // against an include missing from the inflated layout.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        if (this.topRecyclerLayout != null) {
            setContainedBinding(this.topRecyclerLayout);
        }
        if (this.listRecyclerLayout != null) {
            setContainedBinding(this.listRecyclerLayout);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 8 is this binding's only flag of its own. Invalidating also marks each include,
                // and the includes are dereferenced without null checks.
                dirtyFlags = 8;
        }
        this.headerBinding.invalidateAll();
        this.topRecyclerLayout.invalidateAll();
        this.listRecyclerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes this binding report pending work too.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.topRecyclerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.listRecyclerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so any id yields true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The order follows the include slots: header, then the top recycler, then the list
        // recycler.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.topRecyclerLayout);
        executeBindingsOn(this.listRecyclerLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never mark this binding dirty.
        return false;
    }
}
