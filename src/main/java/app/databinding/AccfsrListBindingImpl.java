/*
 * Binds a layout that holds a list view and an included background image layout. The constructor
 * maps the inflated views into six slots, passes them to the ListViewBinding fields and adopts the
 * include as a child binding. The layout has no variables, so invalidateAll, hasPendingBindings
 * and executeBindings track one dirty flag of their own and forward each call to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class AccfsrListBindingImpl extends ListViewBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout included inside the view at slot 1 is inflated into slot 4; the name, slot
        // and layout id arrays line up by position.
        INCLUDES.setIncludes(1, new String[]{"background_image_layout"},
                new int[]{4},
                new int[]{R.layout.background_image_layout});
        sViewsWithIds = new SparseIntArray();
        // This view has an id but no binding tag, so mapBindings finds it by id and stores it in
        // slot 5.
        sViewsWithIds.put(R.id.accfsr_list_view, 5);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to one flag.
     */
    public long dirtyFlags = -1L;

    public AccfsrListBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the six-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds));
    }

    private AccfsrListBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ListView) bindings[5],
                (BaseImageBinding) bindings[4],
                (RelativeLayout) bindings[2]
        );
        // The included binding is made part of this one.
        if (this.backgroundImageLayout != null) {
            setContainedBinding(this.backgroundImageLayout);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Slot 3 may be null, so its tag is cleared only when that view exists.
        if (bindings[3] != null) {
            ((View) bindings[3]).setTag(null);
        }
        // Clears the binding tags once mapBindings has read them.
        this.contentLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 (value 2) is the full-rebind flag. The include's invalidateAll is called
                // without a null check, so the include must be present.
                dirtyFlags = 2;
        }
        this.backgroundImageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work for this binding.
        if (this.backgroundImageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // No views of its own are bound; only the include is executed.
        executeBindingsOn(this.backgroundImageLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no field change schedules a rebind.
        return false;
    }
}
