/*
 * Binding for the main activity layout, whose root CoordinatorLayout includes a content layout
 * bound as headerLayout beside a Toolbar. Its single variable, the MusicItem, is not shown by any
 * view here: setMusicItem stores it and raises bit 1, and executeBindings forwards it to
 * headerLayout.setMusicItem before running the child's pending bindings. invalidateAll and
 * hasPendingBindings also reach into headerLayout, so parent and included binding refresh
 * together.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

@SuppressWarnings("all")
public final class MainActivityBinding extends ToolbarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits in slot 0, the root, and its binding is stored in slot 1 of the three
        // slots.
        sIncludes.setIncludes(0, new String[] {"content_main"}, new int[] {1}, new int[] {R.layout.content_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelnotra.mp3player.foldermusicplayer.R.id.toolbar, 2);
    }

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a MainContentBaseBinding rather than a view, because it comes from the
        // include table.
        super(bindingComponent, root, (MainContentBaseBinding) bindings[1],
            (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // links the included layout's binding to this one
        ViewDataBinding headerBinding = this.headerLayout;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) marks a full invalidation; bit 1 (0x2) is the music item.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its views refresh even if it had no pending work.
        this.headerLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the music item is a variable; other ids return false.
        if (BR.musicItem == variableId) {
            setMusicItem((MusicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMusicItem(@Nullable MusicItem MusicItem) {
        this.mMusicItem = MusicItem;
        synchronized(this) {
            // After invalidateAll, for example, 0x4 becomes 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.musicItem);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicItem musicItem = mMusicItem;

        // Mask 0x6 covers the item bit and the invalidate bit, so a full invalidation sends the
        // current item again, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerLayout.setMusicItem(musicItem);
        }
        // Runs whether or not the item changed, so the child's own dirty state is flushed on every
        // pass.
        executeBindingsOn(headerLayout);
    }
    /**
     * Overwritten with 0x4 by the constructor's invalidateAll call and reset to 0 by
     * executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
