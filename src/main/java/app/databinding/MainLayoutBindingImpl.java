/*
 * Concrete binding for the main layout. mapBindings fills an 11-slot array with seven views and
 * four included child bindings. The constructor hands these to the base class, links each child
 * with setContainedBinding and clears the view tags. invalidateAll, hasPendingBindings and
 * executeBindings each fan out to the four children in the same order, because this binding has no
 * variables of its own and only drives theirs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class MainLayoutBindingImpl extends MainLayoutBinding  {

    /**
     * Each include pairs a parent slot with a child slot: the background image in slot 1 goes to
     * slot 7 and the go-back header in slot 3 to slot 8; the two recycler includes inside the left
     * (slot 4) and right (slot 5) linear layouts go to slots 9 and 10.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    static {
        INCLUDES.setIncludes(1, new String[] {"background_image_layout"},
            new int[] {7},
            new int[] {R.layout.background_image_layout});
        INCLUDES.setIncludes(3, new String[] {"go_back_layout"},
            new int[] {8},
            new int[] {R.layout.go_back_layout});
        INCLUDES.setIncludes(4, new String[] {"common_recycle_view"},
            new int[] {9},
            new int[] {R.layout.common_recycle_view});
        // The same common_recycle_view layout is included twice, so each copy gets its own slot
        // and its own binding instance.
        INCLUDES.setIncludes(5, new String[] {"common_recycle_view"},
            new int[] {10},
            new int[] {R.layout.common_recycle_view});
    }

    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, null));
    }

    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] rootElements) {
        // Slot order differs from argument order, for example leftLayout is slot 4 and
        // contentLayout is slot 2, so adding a view means changing both the include table and
        // these casts.
        super(bindingComponent, root, (BaseImageBinding) rootElements[7], (LinearLayout) rootElements[4],
                (LinearLayout) rootElements[5], (BaseGoBackHeaderBinding) rootElements[8],
                (RecycleViewLayoutBinding) rootElements[9], (RecycleViewLayoutBinding) rootElements[10],
                (RelativeLayout) rootElements[2]);
        // Each included binding is linked to this parent so its rebind requests route through
        // here.
        ViewDataBinding backgroundImageLayout = this.backgroundImageLayout;
        if (backgroundImageLayout != null) {
            setContainedBinding(backgroundImageLayout);
        }
        // Clears the binding tags that mapBindings used to locate these views.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        ViewDataBinding goBackLayout = this.goBackLayout;
        if (goBackLayout != null) {
            setContainedBinding(goBackLayout);
        }
        ViewDataBinding recycleViewTop = this.recycleViewTop;
        if (recycleViewTop != null) {
            setContainedBinding(recycleViewTop);
        }
        ViewDataBinding recycleViewBottom = this.recycleViewBottom;
        if (recycleViewBottom != null) {
            setContainedBinding(recycleViewBottom);
        }
        androidx.constraintlayout.widget.ConstraintLayout mboundView0 = (ConstraintLayout) rootElements[0];
        mboundView0.setTag(null);
        RelativeLayout mboundView1 = (RelativeLayout) rootElements[1];
        mboundView1.setTag(null);
        // Slot 6 is left untyped and its tag cleared only when present, because it may
        // be absent from this layout variant.
        Object mboundView6 = rootElements[6];
        if (mboundView6 != null) {
            ((View) mboundView6).setTag(null);
        }
        LinearLayout mboundView3 = (LinearLayout) rootElements[3];
        mboundView3.setTag(null);
        // contentLayout is the relative layout taken from slot 2.
        this.contentLayout.setTag(null);

        // Registering under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Runs last because it calls into every child, so all fields must already be set.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with a single bit rather than OR-ing, so any earlier bits are
                // dropped.
                dirtyFlags = 0x10L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds all four
        // dirty and executeBindings updates each one.
        backgroundImageLayout.invalidateAll();
        goBackLayout.invalidateAll();
        recycleViewTop.invalidateAll();
        recycleViewBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags first, then each child in turn, and returns on the first one with
        // pending work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundImageLayout.hasPendingBindings()) {
            return true;
        }
        if (goBackLayout.hasPendingBindings()) {
            return true;
        }
        if (recycleViewTop.hasPendingBindings()) {
            return true;
        }
        if (recycleViewBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Children run in a fixed order: background, header, top list, bottom list.
        executeBindingsOn(backgroundImageLayout);
        executeBindingsOn(goBackLayout);
        executeBindingsOn(recycleViewTop);
        executeBindingsOn(recycleViewBottom);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
