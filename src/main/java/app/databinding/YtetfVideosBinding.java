/*
 * Binds a video list layout that embeds a progress bar layout. The constructor maps four slots,
 * passes the progress bar binding, the refresh root and the recycler list to the base class, and
 * registers the include. With no variables, each rebind clears this binding's flags and runs the
 * progress bar include.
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

public final class YtetfVideosBinding extends BaseVideosBinding {
  public static final ViewDataBinding.IncludedLayouts $includedLayouts = new ViewDataBinding.IncludedLayouts(4);
  public static final SparseIntArray $viewsWithIds;
  public long mDirtyFlags = -1;

  static {
    // The progress bar include sits in slot 1, and its binding is stored at slot 2.
    $includedLayouts.setIncludes(1, 
            new String[] {"progress_bar_layout"},
            new int[] {2},
            new int[] {R.layout.progress_bar_layout});
    $viewsWithIds = new SparseIntArray();
    $viewsWithIds.put(R.id.ytetf_videos_lst, 3);
  }

  public YtetfVideosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
        , $includedLayouts, $viewsWithIds));
  }

  private YtetfVideosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 2 is the progress bar binding, 0 the refresh root and 3 the recycler list found
    // by id.
    super(bindingComponent, root, (ProgressBarBinding) bindings[2], (SwipeRefreshLayout) bindings[0],
        (RecyclerView) bindings[3]);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // the included progress bar layout belongs to this binding
    if (progressBarLayout != null) {
      // Linking the include as contained passes this binding's lifecycle owner down to it.
      setContainedBinding(progressBarLayout);
    }
    swipeRefresh.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No flag bits are checked because only the include has anything to refresh.
      mDirtyFlags = 0;
    }
    executeBindingsOn(progressBarLayout);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The include is invalidated together with this binding, so both refresh in the next pass.
        mDirtyFlags = 2;
    }
    progressBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A dirty progress bar include keeps the whole binding pending.
    if (progressBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Every id returns true and nothing is kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
