/*
 * Fills one video row from an Items model and routes taps on its action icon to an item click
 * listener. setModel and setClickListener store their value, set a dirty bit and request a rebind.
 * executeBindings then walks the model's snippet, thumbnails, content details and statistics with
 * null checks and writes channel title, duration, thumbnail, title, views and date into the views.
 * The shared ItemClickHandler reads the current listener and model at tap time, so a new listener
 * takes effect without rebinding the icon.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pelnotra.mp3player.foldermusicplayer.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.ContentDetails;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Snippet;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Statistics;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.ThumbSizes;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Thumbnails;

import app.ui.YtUtilsKt;
import callback.ItemClickHandler;
import listeners.OnItemClickListener;

public final class YoutubeVideoItemBinding extends YoutubeVideoItemBindingBase implements ItemClickHandler.Listener {
  // bit 0: model, bit 1: click listener, bit 2: full rebind
  public long dirtyFlags = -1L;
  /**
   * Created once per binding and attached to the action icon on a full rebind; taps on the icon
   * call back into onItemViewClick.
   */
  public final ItemClickHandler clickHandler;

  public YoutubeVideoItemBinding(DataBindingComponent bindingComponent, View view) {
    // Seven slots, all found by binding tag, with no includes and no id map.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
  }

  private YoutubeVideoItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 0 is the card at the root; slots 1 to 6 feed the base constructor in its parameter
    // order.
    super(bindingComponent, view,
        (TextView) bindings[4],
        (TextView) bindings[6],
        (ImageView) bindings[3],
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[5]
        );
    ((CardView) bindings[0]).setTag(null);
    this.channelTitleText.setTag(null);
    this.durationText.setTag(null);
    this.actionIcon.setTag(null);
    this.thumbnailImage.setTag(null);
    this.titleText.setTag(null);
    this.viewsText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // The handler is built before invalidateAll so it exists when the first full rebind attaches
    // it to the action icon.
    this.clickHandler = new ItemClickHandler(this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a setter call during this pass leaves
      // its bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String videoDuration = null;
    java.lang.String videoTitle = null;
    Items model = this.mModel;
    java.lang.String channelTitle = null;
    java.lang.String videoUrl = null;

    // 0x5 is the model bit plus the full-rebind bit, so a click-listener change alone (0x2) skips
    // this block. Example: dirtyFlags 2 gives 2 & 5 = 0, so no model field is read.
    if ((dirtyFlags & 0x5L) != 0) {

        // Any null link among model, snippet, thumbnails or medium size leaves the values that
        // depend on it null.
        if (model != null) {
          // read model.snippet
          Snippet modelSnippet = model.getSnippet();
          // read model.contentDetails
          ContentDetails modelContentDetails = model.getContentDetails();


          if (modelSnippet != null) {
            // read model.snippet.channelTitle
            channelTitle = modelSnippet.getChannelTitle();
            // read model.snippet.thumbnails
            Thumbnails modelSnippetThumbnails = modelSnippet.getThumbnails();
            // read model.snippet.title
            videoTitle = modelSnippet.getTitle();


            if (modelSnippetThumbnails != null) {
              // read model.snippet.thumbnails.mediumSize
              ThumbSizes modelSnippetThumbnailsMediumSize = modelSnippetThumbnails.getMediumSize();


              if (modelSnippetThumbnailsMediumSize != null) {
                // read model.snippet.thumbnails.mediumSize.url
                videoUrl = modelSnippetThumbnailsMediumSize.getUrl();
              }
            }
          }


          if (modelContentDetails != null) {
            // read model.contentDetails.duration
            videoDuration = modelContentDetails.getDuration();
          }
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.channelTitleText, channelTitle);
        // The duration is passed as the raw string, which is null when contentDetails is missing.
        YtUtilsKt.setDuration(this.durationText, videoDuration);
        // the action icon is only shown for item type 108
        if (model != null && model.getItemType() == 108) {
          this.actionIcon.setVisibility(View.VISIBLE);
        } else {
          this.actionIcon.setVisibility(View.GONE);
        }
        if (this.thumbnailImage != null) {
          Glide.with(this.thumbnailImage.getContext()).load(videoUrl).into(this.thumbnailImage);
        }
        TextViewBindingAdapter.setText(this.titleText, videoTitle);
        // Statistics and the publish date are read here, outside the null-checked block above, and
        // each is guarded on its own. With a null model both reach setViewsAndDate as null.
        Statistics modelStatistics = model != null ? model.getStatistics() : null;
        Long viewCount = modelStatistics != null ? Long.valueOf(modelStatistics.getViewCount()) : null;
        Snippet snippet = model != null ? model.getSnippet() : null;
        YtUtilsKt.setViewsAndDate(this.viewsText, viewCount, snippet != null ? snippet.getPublishedAt() : null);
    }
    // Only a full rebind reattaches the click handler. Because the handler reads the listener at
    // tap time, a listener change needs no view update.
    if ((dirtyFlags & 0x4L) != 0) {
        this.actionIcon.setOnClickListener(this.clickHandler);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 4 sets only the full-rebind bit, which also satisfies the 0x5 mask, so every view is
      // rebound.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The model and the click listener are the variables; any other id returns false to report
    // it is not a variable of this layout.
    if (BR.model == variableId) {
      setModel((Items) variable);
    } else if (BR.clickListener == variableId) {
      // A value that is not an OnItemClickListener throws ClassCastException here; the type
      // argument is not checked.
      setClickListener((OnItemClickListener<Items>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(Items model) {
    this.mModel = model;
    synchronized(this) {
      // The OR keeps other pending bits, such as a full rebind that has not run yet.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    requestRebind();
  }

  @Override
  public final void setClickListener(OnItemClickListener<Items> clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    requestRebind();
  }

  /** A click on the action icon goes to the click listener with the row's model. */
  @Override
  public final void onItemViewClick(View view) {
    // The listener is read into a local once. With no listener set the tap is ignored, and mModel
    // is passed as it is, even when null.
    OnItemClickListener<Items> clickListener = this.mClickListener;
    if (clickListener != null) {
      clickListener.onItemClick(view, this.mModel);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false. The model is not observed, so edits inside it show only after setModel
    // is called again.
    return false;
  }
}
