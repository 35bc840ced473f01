/*
 * Binds a tabbed pager layout. mapBindings fills three slots, and the root ConstraintLayout and
 * the ViewPager2 in slot 2 go to BaseTabPagerBinding. Since nothing is bound, the pass only clears
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class TabPagerBinding extends BaseTabPagerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray bindingComponent = new SparseIntArray();
        sViewsWithIds = bindingComponent;
        // The tab layout id maps to slot 1, which is collected but not stored in a field.
        bindingComponent.put(R.id.rf_tab_layout, 1);
        sViewsWithIds.put(R.id.rf_view_pager, 2);
    }
    public long mDirtyFlags = -1L;

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, cast to ConstraintLayout.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ViewPager2) bindings[2]);
        this.layout.setTag(null);
        // Registers this instance on the root so DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no includes, so only this binding's flags count.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
