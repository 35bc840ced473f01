/*
 * Concrete binding for a frame layout that holds one included recycler layout. It maps the views,
 * links the nested binding as a child, and forwards invalidation, pending checks and binding runs
 * to that child. It holds no variables of its own, so its dirty flags only record that a rebind
 * was asked for. executeBindings clears those flags and runs the child's bindings. The constructor
 * ends with invalidateAll so that the first pass binds both levels.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class IncludeRecycleBindingImpl extends IncludeRecycleBinding  {

    /**
     * Describes one include: inside the view at slot 1, the common_recycle_view layout goes into
     * slot 2 of the 3-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    static {
        INCLUDES.setIncludes(1, new String[] {"common_recycle_view"},
            new int[] {2},
            new int[] {R.layout.common_recycle_view});
    }

    public IncludeRecycleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 3 slots: 0 is the root frame, 1 the
        // linear layout, 2 the included child binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, null));
    }

    private IncludeRecycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] rootElements) {
        super(bindingComponent, root, (RecycleViewLayoutBinding) rootElements[2]);
        ViewDataBinding recycleView = this.recycleView;
        // setContainedBinding links the child so its rebind requests go through this parent; the
        // null check skips the link when the include did not produce a binding.
        if (recycleView != null) {
            setContainedBinding(recycleView);
        }
        FrameLayout mboundView0 = (FrameLayout) rootElements[0];
        // Clears the binding tags that mapBindings used to find these views.
        mboundView0.setTag(null);
        LinearLayout mboundView1 = (LinearLayout) rootElements[1];
        mboundView1.setTag(null);

        // Storing this binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
        // it instead of building a second one.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; this assignment replaces earlier bits
                // rather than OR-ing into them.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, because executeBindings here only runs the child's pending
        // work.
        recycleView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child counts as pending here even when this binding's own
        // flags are zero.
        if (recycleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings within this same pass.
        executeBindingsOn(recycleView);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
