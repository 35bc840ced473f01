/*
 * Binds the tab and pager layout. The constructor maps four slots found by id and by root, passes
 * the tab layout, pager and refresh root to the base class, and schedules a first rebind. Nothing
 * is bound from data, so executeBindings only clears the dirty flags set by invalidateAll.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnotra.mp3player.foldermusicplayer.R;

public final class ViewPagerTabsBinding extends TabPagerBinding2 {
  public static final SparseIntArray $viewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1;

  static {
    // Slots 1 to 3 come from these ids, and slot 0 is the root view.
    $viewsWithIds.put(R.id.ay_main_content, 1);
    $viewsWithIds.put(R.id.ay_tab_layout, 2);
    $viewsWithIds.put(R.id.lmf_view_pager, 3);
  }

  public ViewPagerTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The include table is null because no other bound layout is embedded.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
        , null, $viewsWithIds));
  }

  private ViewPagerTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the tab layout, 3 the pager and 0 the root refresh view.
    super(bindingComponent, root, (TabLayout) bindings[2], (ViewPager) bindings[3],
        (SwipeRefreshLayout) bindings[0]);
    final ConstraintLayout AyMainContent = (ConstraintLayout) bindings[1];
    swipeRefresh.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags ends the pending state, and there are no views to update.
      mDirtyFlags = 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true until the next executeBindings.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // The binding accepts every id as set without storing a value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
