/*
 * Binds the refresh list layout, which embeds three other bound layouts. The constructor maps
 * eight slots, passes the containers, the three included bindings and the refresh view to the base
 * class, and registers each include as contained. No variables exist here, so each rebind only
 * clears the flags and forwards to the back header and both recycler includes in turn.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class RefreshListBinding extends RefreshListBaseBinding {
  public static final ViewDataBinding.IncludedLayouts $includedLayouts = new ViewDataBinding.IncludedLayouts(8);
  public static final SparseIntArray $viewsWithIds;
  public long mDirtyFlags = -1;

  static {
    // Each include is keyed by the slot of the view it sits in: the header is inside slot 1 and
    // lands at slot 4.
    $includedLayouts.setIncludes(1, 
            new String[] {"go_back_layout"},
            new int[] {4},
            new int[] {R.layout.go_back_layout});
    $includedLayouts.setIncludes(2, 
            new String[] {"common_recycle_view"},
            new int[] {5},
            new int[] {R.layout.common_recycle_view});
    // The same recycler layout is included twice, from slots 2 and 3, giving two separate bindings
    // at slots 5 and 6.
    $includedLayouts.setIncludes(3, 
            new String[] {"common_recycle_view"},
            new int[] {6},
            new int[] {R.layout.common_recycle_view});
    $viewsWithIds = new SparseIntArray();
    // The refresh view is found by id at slot 7.
    $viewsWithIds.put(R.id.swipeToRefresh, 7);
  }

  public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8
        , $includedLayouts, $viewsWithIds));
  }

  private RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 2 and 3 are the top and bottom containers, 4 the header, 5 and 6 the recycler
    // includes and 7 the refresh view.
    super(bindingComponent, root, (LinearLayout) bindings[2], (LinearLayout) bindings[3],
        (BaseGoBackHeaderBinding) bindings[4], (RecycleViewLayoutBinding) bindings[5],
        (RecycleViewLayoutBinding) bindings[6], (SwipeRefreshLayout) bindings[7]);
    topContainer.setTag(null);
    bottomContainer.setTag(null);
    // the included layouts belong to this binding
    if (goBackLayout != null) {
      // Each include is checked for null because the mapping leaves a slot null when the included
      // view is absent.
      setContainedBinding(goBackLayout);
    }
    if (firstRecycleView != null) {
      setContainedBinding(firstRecycleView);
    }
    if (secondRecycleView != null) {
      setContainedBinding(secondRecycleView);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound here, so clearing the flags and then running the three includes completes
      // the pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(goBackLayout);
    executeBindingsOn(firstRecycleView);
    executeBindingsOn(secondRecycleView);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The include bindings are invalidated in the same call, so one rebind refreshes all four.
        mDirtyFlags = 8;
    }
    goBackLayout.invalidateAll();
    firstRecycleView.invalidateAll();
    secondRecycleView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The binding stays pending while any of the three includes is still dirty.
    if (goBackLayout.hasPendingBindings()) {
        return true;
    }
    if (firstRecycleView.hasPendingBindings()) {
        return true;
    }
    if (secondRecycleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Every variable id is reported as set, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
