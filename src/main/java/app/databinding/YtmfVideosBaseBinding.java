/*
 * Abstract base for a video list binding. It exposes the included progress bar binding, the
 * refresh view and the recycler list to callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class YtmfVideosBaseBinding extends ViewDataBinding {
  public final ProgressBarBinding progressBar;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView videoList;

  public YtmfVideosBaseBinding(Object _bindingComponent, View _root,
        ProgressBarBinding progressBar, SwipeRefreshLayout refreshLayout, RecyclerView videoList) {
    // The local field count passed to ViewDataBinding is one.
    super(_bindingComponent, _root, 1);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.videoList = videoList;
  }
}
