/*
 * Binds the favourites layout, whose only content is one included list layout, and passes each
 * rebind step on to that included binding. The include's binding goes to the base class as
 * contentBinding. invalidateAll, hasPendingBindings and executeBindings each handle this binding's
 * own flag first and then the included one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

/**
 * Binding for the favourites page: the common list layout included under the root.
 */
public final class FavoriteFragmentBinding extends ComponentBaseBinding {

    /**
     * The include sits inside the root (slot 0) and gets slot 1 of the two-slot array that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0, new String[]{"common_recycle_view"}, new int[]{1}, new int[]{R.layout.common_recycle_view});
    }

    private long mDirtyFlags = -1L;

    public FavoriteFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private FavoriteFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecycleViewLayoutBinding) bindings[1]);
        // Ties the included binding to this one, so it follows this binding's lifecycle owner.
        setContainedBinding(contentBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flag is clear, pending work can still sit in the included
        // list binding.
        return contentBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(contentBinding);
    }
}
