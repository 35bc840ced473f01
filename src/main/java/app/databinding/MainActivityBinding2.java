/*
 * Binds the main content layout and pushes one MusicItem into the included play row binding. The
 * public constructor maps a seven-slot array. The private constructor passes the container,
 * navigation, floating button, included row and banner views to MainContentBaseBinding.
 * setMusicItem and invalidateAll each set their own dirty bit and request a rebind.
 * executeBindings takes and clears the flags under the lock, and it forwards the item only when
 * one of those two bits is set.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
import com.pelnotra.mp3player.foldermusicplayer.utils.MovableFloatingActionButton;

public final class MainActivityBinding2 extends MainContentBaseBinding {
  public static final ViewDataBinding.IncludedLayouts $includedLayouts = new ViewDataBinding.IncludedLayouts(7);
  public static final SparseIntArray $viewsWithIds;
  public long mDirtyFlags = -1;

  static {
    // The play row include sits inside slot 1, and its binding goes to slot 2.
    $includedLayouts.setIncludes(1, 
            new String[] {"play_row"},
            new int[] {2},
            new int[] {R.layout.play_row});
    $viewsWithIds = new SparseIntArray();
    // These four views are found by id and fill slots 3 to 6.
    $viewsWithIds.put(R.id.cm_fragment_container_view, 3);
    $viewsWithIds.put(R.id.fab, 4);
    $viewsWithIds.put(R.id.banner_container, 5);
    $viewsWithIds.put(R.id.bottomNavView, 6);
  }

  public MainActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7
        , $includedLayouts, $viewsWithIds));
  }

  private MainActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 5 is the content layout, 6 the navigation view, 4 the floating button, 2 the
    // play row binding and 1 the linear container.
    super(bindingComponent, root, (RelativeLayout) bindings[5], (BottomNavigationView) bindings[6],
        (MovableFloatingActionButton) bindings[4], (MusicItemBinding2) bindings[2],
        (LinearLayout) bindings[1]);
    final FragmentContainerView CmFragmentContainerView = (FragmentContainerView) bindings[3];
    // the included play row layout belongs to this binding
    if (playRowBinding != null) {
      // Registering the play row as a contained binding links it to this binding's lifecycle
      // owner.
      setContainedBinding(playRowBinding);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    bannerContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x4 and schedules a rebind. That bit later makes executeBindings push the current
    // item into the row.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a setMusicItem that runs during
      // the rest of the pass sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MusicItem musicItem = this.mMusicItem;
    // The mask 0x6 covers the setMusicItem bit 0x2 and the invalidateAll bit 0x4. For example,
    // after invalidateAll the flags are 4 and 4 & 6 = 4, so the item is pushed. After only
    // setMusicItem the flags are 2 and 2 & 6 = 2. A null item is passed on as null.
    if ((dirtyFlags & 0x6L) != 0) {
      playRowBinding.setMusicItem(musicItem);
    }
    // Runs the row's pending bindings in this pass, so the item pushed above shows at once.
    executeBindingsOn(playRowBinding);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This replaces any earlier bits, and the 0x6 mask still catches the new value.
        mDirtyFlags = 4;
    }
    playRowBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A row that is still dirty keeps this binding pending.
    if (playRowBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The music item is the only variable this binding accepts; others return false.
    if (BR.musicItem == variableId) {
      // The cast fails with a ClassCastException if the value is not a MusicItem.
      setMusicItem((MusicItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setMusicItem(MusicItem musicItem) {
    this.mMusicItem = musicItem;
    synchronized(this) {
      // The bit is OR-ed in, so an invalidateAll bit that is already pending is kept.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of this binding about the musicItem property before the rebind is queued.
    notifyPropertyChanged(BR.musicItem);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
