/*
 * Abstract binding for a screen with two linear containers, an included back header, two included
 * recycler layouts and a swipe-to-refresh view. The three included bindings are exposed as fields
 * so callers can reach their views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  public final LinearLayout topContainer;
  public final LinearLayout bottomContainer;
  public final BaseGoBackHeaderBinding goBackLayout;
  public final RecycleViewLayoutBinding firstRecycleView;
  public final RecycleViewLayoutBinding secondRecycleView;
  public final SwipeRefreshLayout refreshLayout;

  public RefreshListBaseBinding(Object _bindingComponent, View _root, LinearLayout topContainer,
        LinearLayout bottomContainer, BaseGoBackHeaderBinding goBackLayout,
        RecycleViewLayoutBinding firstRecycleView, RecycleViewLayoutBinding secondRecycleView,
        SwipeRefreshLayout refreshLayout) {
    // The local field count is three, one for each included binding.
    super(_bindingComponent, _root, 3);
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.goBackLayout = goBackLayout;
    this.firstRecycleView = firstRecycleView;
    this.secondRecycleView = secondRecycleView;
    this.refreshLayout = refreshLayout;
  }
}
