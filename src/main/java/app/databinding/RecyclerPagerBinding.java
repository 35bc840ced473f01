/*
 * Binds a layout that holds a recycler view, an included background image and an included recycler
 * layout. The constructor maps eight slots, passes four of them to RecyclerPagerBindingBase,
 * adopts both includes as child bindings and clears the binding tags. With no variables, its dirty
 * state is a single flag. Invalidation, pending checks and execution are forwarded to the image
 * include and then to the list include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class RecyclerPagerBinding extends RecyclerPagerBindingBase {

    /**
     * Eight slots: 0 to 4 hold tagged views, 5 and 6 hold the includes, and 7 holds the view found
     * by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(8);

    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // The image include sits under the slot 1 view and lands in slot 5; the recycler include
        // sits under slot 3 and lands in slot 6.
        INCLUDES.setIncludes(1, new String[]{"background_image_layout"},
                new int[]{5},
                new int[]{R.layout.background_image_layout});
        INCLUDES.setIncludes(3, new String[]{"common_recycle_view"},
                new int[]{6},
                new int[]{R.layout.common_recycle_view});
        VIEW_ID_MAP = new SparseIntArray();
        // This view is found by id rather than by tag, so it goes through this map into slot 7.
        VIEW_ID_MAP.put(R.id.ab_pager_recycle_view, 7);
    }

    public long dirtyFlags = -1L;

    public RecyclerPagerBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    private RecyclerPagerBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the base constructor: recycler view, image include, list
        // include, content layout.
        super(bindingComponent, root,
                (RecyclerView) bindings[7],
                (BaseImageBinding) bindings[5],
                (RecycleViewLayoutBinding) bindings[6],
                (RelativeLayout) bindings[2]
        );
        // Each included binding is made part of this one.
        if (this.imageBinding != null) {
            setContainedBinding(this.imageBinding);
        }
        if (this.listBinding != null) {
            setContainedBinding(this.listBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Slot 4 may be null, so its tag is cleared only when that view exists.
        if (bindings[4] != null) {
            ((View) bindings[4]).setTag(null);
        }
        ((LinearLayout) bindings[3]).setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 (value 4) is the full-rebind flag. Both includes are invalidated without
                // null checks, so both must exist.
                dirtyFlags = 4;
        }
        this.imageBinding.invalidateAll();
        this.listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes this binding pending.
        if (this.imageBinding.hasPendingBindings()) {
            return true;
        }
        if (this.listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so any id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The image include binds before the list include on every pass.
        executeBindingsOn(this.imageBinding);
        executeBindingsOn(this.listBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no fields are observed.
        return false;
    }
}
