/*
 * Binds the language list layout to an inflated view tree. The public constructor maps the tree
 * into a six-slot array using the include and id tables. The private constructor then passes the
 * list, the included background binding and the container to the base class. No variables are
 * bound, so each rebind only clears this binding's flags and forwards to the included background
 * binding. invalidateAll, hasPendingBindings and executeBindings read and write the same dirty
 * flags under the instance lock.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class LanguageListBinding extends LanguageListBaseBinding {
  public static final ViewDataBinding.IncludedLayouts $includedLayouts = new ViewDataBinding.IncludedLayouts(6);
  public static final SparseIntArray $viewsWithIds;
  public long mDirtyFlags = -1;

  static {
    // The include sits inside the view at slot 1, and its binding is stored at slot 4 of the
    // mapped array.
    $includedLayouts.setIncludes(1, 
            new String[] {"background_image_layout"},
            new int[] {4},
            new int[] {R.layout.background_image_layout});
    $viewsWithIds = new SparseIntArray();
    // The list is found by its id rather than by a binding tag, and it is placed at slot 5.
    $viewsWithIds.put(R.id.asl_lang_rec_view, 5);
  }

  public LanguageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
        , $includedLayouts, $viewsWithIds));
  }

  private LanguageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the static tables: slot 5 is the list, slot 4 is the included background
    // binding and slot 2 is the container.
    super(bindingComponent, root, (RecyclerView) bindings[5], (BaseImageBinding) bindings[4],
        (RelativeLayout) bindings[2]);
    // the included background image layout belongs to this binding
    if (backgroundImage != null) {
      // Makes this the containing binding of the include, so the include follows this binding's
      // lifecycle owner.
      setContainedBinding(backgroundImage);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);
    final Object ImageOverLay = bindings[3];
    // Slot 3 may be missing from the tree, so its tag is cleared only when a view was found.
    if (ImageOverLay != null) {
      ((View) ImageOverLay).setTag(null);
    }
    rootContainer.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
    root.setTag(R.id.dataBinding, this);
    // Sets the dirty flag and schedules the first rebind, for this binding and for the include.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No bit is tested because nothing is bound here, so clearing the flags is enough before the
      // include runs.
      mDirtyFlags = 0;
    }
    executeBindingsOn(backgroundImage);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    // The include is invalidated too, so its views refresh in the same pass.
    backgroundImage.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending include counts as pending here, even when this binding's own flags are zero.
    if (backgroundImage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Every id is reported as set, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
