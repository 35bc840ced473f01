/*
 * Binds a video list layout with an embedded progress bar layout. It maps four slots, gives the
 * progress bar binding, the refresh root and the list to YtmfVideosBaseBinding, and registers the
 * include. Rebinds carry no data: executeBindings clears the flags and then runs the progress
 * bar's own pending bindings.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class YtmfVideosBinding extends YtmfVideosBaseBinding {
  public static final ViewDataBinding.IncludedLayouts $includedLayouts = new ViewDataBinding.IncludedLayouts(4);
  public static final SparseIntArray $viewsWithIds;
  public long mDirtyFlags = -1;

  static {
    // The include is inside slot 1, and its binding goes to slot 2 of the mapped array.
    $includedLayouts.setIncludes(1, 
            new String[] {"progress_bar_layout"},
            new int[] {2},
            new int[] {R.layout.progress_bar_layout});
    $viewsWithIds = new SparseIntArray();
    $viewsWithIds.put(R.id.ytmf_videos_lst, 3);
  }

  public YtmfVideosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
        , $includedLayouts, $viewsWithIds));
  }

  private YtmfVideosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the progress bar binding, slot 0 the refresh root and slot 3 the list found by id.
    super(bindingComponent, root, (ProgressBarBinding) bindings[2], (SwipeRefreshLayout) bindings[0],
        (RecyclerView) bindings[3]);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // the included progress bar layout belongs to this binding
    if (progressBar != null) {
      // Registering the include ties it to this binding's lifecycle owner.
      setContainedBinding(progressBar);
    }
    refreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only the include has bindings, so this binding just clears its own flags.
      mDirtyFlags = 0;
    }
    executeBindingsOn(progressBar);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Invalidating the include here makes one rebind refresh both bindings.
        mDirtyFlags = 2;
    }
    progressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the progress bar include makes this binding report pending too.
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // The binding reports every variable id as set but keeps none of them.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
