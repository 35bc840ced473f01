/*
 * Concrete binding for the tab pager layout. mapBindings fills a 3-slot array with the root
 * constraint layout, then the tab layout and view pager found by id. It binds no variables, so its
 * flags only mark that a rebind was asked for, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnotra.mp3player.foldermusicplayer.R;

public final class TabPagerBindingImpl extends TabPagerBinding3  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The tab layout and the pager are located by id into slots 1 and 2.
        VIEW_IDS.put(R.id.ay_tab_layout, 1);
        VIEW_IDS.put(R.id.ay_view_pager, 2);
    }

    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, 1 and 2 for the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] rootElements) {
        super(bindingComponent, root, (ConstraintLayout) rootElements[0], (TabLayout) rootElements[1],
                (ViewPager) rootElements[2]);
        // this.root is the field holding slot 0, not the constructor's View parameter, which is
        // tagged on the next line.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A nonzero flag keeps hasPendingBindings true until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flags are reset.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
