/*
 * Abstract binding for the list-style song row. It has the same fields as the grid row, keeps the
 * current MusicItem for subclasses, and provides an inflate method that builds the list row layout
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

public abstract class SigrItemBaseBinding extends ViewDataBinding {
  /**
   * Despite the name, this is passed as the ViewDataBinding local field count, so zero field slots
   * are reserved.
   */
  public static final int ROOT_INDEX = 0;
  public final ImageView coverImage;
  public final TextView artistView;
  public final TextView durationView;
  public final ImageView actionButton;
  public final ImageView shareButton;
  public final CardView cardContainer;
  public final LinearLayout rowContainer;
  public final ImageView sideIcon;
  public final TextView sizeView;
  public final TextView titleView;
  /**
   * Subclasses set this in setMusicItem, and getMusicItem returns it unchanged. It is null until
   * the first set.
   */
  protected MusicItem mMusicItem;

  public SigrItemBaseBinding(Object _bindingComponent, View _root, ImageView coverImage,
        TextView artistView, TextView durationView, ImageView actionButton, ImageView shareButton,
        CardView cardContainer, LinearLayout rowContainer, ImageView sideIcon, TextView sizeView,
        TextView titleView) {
    super(_bindingComponent, _root, ROOT_INDEX);
    this.coverImage = coverImage;
    this.artistView = artistView;
    this.durationView = durationView;
    this.actionButton = actionButton;
    this.shareButton = shareButton;
    this.cardContainer = cardContainer;
    this.rowContainer = rowContainer;
    this.sideIcon = sideIcon;
    this.sizeView = sizeView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the item and schedule a rebind of the row views.
   */
  public abstract void setMusicItem(MusicItem musicItem);

  public MusicItem getMusicItem() {
    return mMusicItem;
  }

  public static SigrItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The row takes layout params from the parent but is added only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.song_item_list_row, root, attachToRoot);
  }
}
