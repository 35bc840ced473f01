/*
 * Binds the main drawer layout and pushes its MusicItem variable into the included app bar
 * binding. mapBindings collects eight slots, the included app_bar_main binding sits in slot 2, and
 * the constructor registers it as a child. setItem or setVariable records the item and a dirty
 * bit, and requestRebind schedules executeBindings. That pass forwards the item to the app bar
 * only when the item bit or the invalidate-all bit is set, then runs the app bar's own pass.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

public final class MainDrawerBinding extends MainNavigationBase {

    /**
     * Slot 1 holds one include, app_bar_main, whose binding goes to slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Id lookups for slots 3 to 7, which the constructor casts to the drawer, navigation view,
     * images and menu list.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        IncludedLayouts bindingComponent = new IncludedLayouts(8);
        includes = bindingComponent;
        bindingComponent.setIncludes(1,
                new String[]{"app_bar_main"},
                new int[]{2},
                new int[]{R.layout.app_bar_main});
        SparseIntArray bindingComponent2 = new SparseIntArray();
        sViewsWithIds = bindingComponent2;
        bindingComponent2.put(R.id.am_imgview, 3);
        sViewsWithIds.put(R.id.drawer_layout, 4);
        sViewsWithIds.put(R.id.nav_view, 5);
        sViewsWithIds.put(R.id.ivNavBackground, 6);
        sViewsWithIds.put(R.id.menu_items_recyle_view, 7);
    }
    /**
     * Bit 0x2 marks a new item and bit 0x4 a full invalidation; the initial -1 has every bit set.
     */
    public long mDirtyFlags = -1L;

    public MainDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ToolbarBinding) bindings[2],
                (DrawerLayout) bindings[4], (ImageView) bindings[6], (RecyclerView) bindings[7],
                (NavigationView) bindings[5]);
        ViewDataBinding binding = this.appBar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps a setItem that arrives mid-pass from
            // being lost, because its bit lands in the fresh flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MusicItem item = this.mItem;

        // After invalidateAll the flags are 4, and 4 & 6 = 4, so the item is pushed; after only
        // setItem they are 2, and 2 & 6 = 2, so it is pushed too; at zero the call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            appBar.setMusicItem(item);
        }
        // The child's pass runs even when the item did not change, so its own pending work still
        // executes.
        executeBindingsOn(appBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return appBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        appBar.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the id of the item variable
        if (BR.item == variableId) {
            setItem((MusicItem) variable);
        } else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(MusicItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property observers are notified with the item id before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
