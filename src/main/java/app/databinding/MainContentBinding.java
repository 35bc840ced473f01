/*
 * Binds a screen that includes two child layouts, a background image and a common recycle view,
 * inside a ConstraintLayout root. It has no variables of its own; its work is keeping the children
 * in step. invalidateAll invalidates both children, executeBindings runs their pending bindings,
 * and hasPendingBindings reports true if this binding or either child is dirty.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class MainContentBinding extends BaseBackgroundIncludeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includes;
        // The layout at slot 1 includes background_image_layout as slot 5, and the one at slot 3
        // includes common_recycle_view as slot 6. With the tagged slots 0 to 4, that makes seven.
        includes.setIncludes(1, new String[]{"background_image_layout"}, new int[]{5}, new int[]{R.layout.background_image_layout});
        includes.setIncludes(3, new String[]{"common_recycle_view"}, new int[]{6}, new int[]{R.layout.common_recycle_view});
    }


    public MainContentBinding(DataBindingComponent component, View root) {
        // No id lookup table is passed, so every view slot comes from binding tags in the layout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, null));
    }

    private MainContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2, a RelativeLayout, becomes the base's container field.
        super(component, root, (BaseImageBinding) bindings[5], (RecycleViewLayoutBinding) bindings[6], (RelativeLayout) bindings[2]);
        mDirtyFlags = -1L;
        // Link the included bindings back to this one.
        ViewDataBinding background = this.backgroundImage;
        if (background != null) {
            setContainedBinding(background);
        }
        ViewDataBinding recycle = this.commonRecycle;
        if (recycle != null) {
            setContainedBinding(recycle);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        Object includedView = bindings[4];
        if (includedView != null) {
            // Slot 4 is a plain view, not a binding. Its tag is cleared only when the
            // layout actually has it.
            ((View) includedView).setTag(null);
        }
        ((LinearLayout) bindings[3]).setTag(null);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The children run on every pass, whether or not this binding's own bit was set.
        executeBindingsOn(this.backgroundImage);
        executeBindingsOn(this.commonRecycle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.backgroundImage.hasPendingBindings()) {
            return true;
        }
        return this.commonRecycle.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only flag this binding sets. Nothing reads it beyond the nonzero test
            // in hasPendingBindings.
            this.mDirtyFlags = 4L;
        }
        this.backgroundImage.invalidateAll();
        this.commonRecycle.invalidateAll();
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
