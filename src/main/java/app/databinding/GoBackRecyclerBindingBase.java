/*
 * Abstract base for a binding that exposes two linear layouts, two included recycler layouts and
 * an included back header as public final fields. The constructor sets each field once. Subclasses
 * supply the views from their own slot mapping. inflate goes through DataBindingUtil, which
 * returns the generated binding that belongs to the layout resource it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GoBackRecyclerBindingBase extends ViewDataBinding {

  public GoBackRecyclerBindingBase(View _root
        ,LinearLayout recycleview
        ,LinearLayout recycleviewTwo
        ,RecycleViewLayoutBinding recycleInclude
        ,RecycleViewLayoutBinding recycleIncludeTwo
        ,BaseGoBackHeaderBinding includeBackHeader
        ,Object _bindingComponent
        ) {
    // The 3 reserves three local observable field slots in ViewDataBinding.
    super(_bindingComponent, _root, 3);
    this.recycleview = recycleview;
    this.recycleviewTwo = recycleviewTwo;
    this.includeBackHeader = includeBackHeader;
    this.recycleInclude = recycleInclude;
    this.recycleIncludeTwo = recycleIncludeTwo;
  }
//LinearLayout
  public final LinearLayout recycleview;
//LinearLayout
  public final LinearLayout recycleviewTwo;
//BaseGoBackHeaderBinding
  public final BaseGoBackHeaderBinding includeBackHeader;
//RecycleViewLayoutBinding
  public final RecycleViewLayoutBinding recycleInclude;
//RecycleViewLayoutBinding
  public final RecycleViewLayoutBinding recycleIncludeTwo;

  public static final int DEFAULT_INDEX = 0;

  /**
   * The layout resource passed here decides which binding class DataBindingUtil creates; the
   * result is then returned as this base type.
   */
  public static GoBackRecyclerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.album_fragment, root, attachToRoot);
  }
}
