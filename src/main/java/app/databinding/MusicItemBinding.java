/*
 * Abstract base for a music row binding. It exposes the row's views as final fields and keeps the
 * bound MusicItem in mMusicItem. setMusicItem is left to the subclass, which must store the item
 * and schedule a rebind. getMusicItem returns whatever was last stored, which is null until it is
 * set. inflate delegates to DataBindingUtil with the layout resource named there.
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

public abstract class MusicItemBinding extends ViewDataBinding {

  public MusicItemBinding(Object _bindingComponent, View _root
        ,ImageView thumbnail
        ,TextView duration
        ,ImageView secondaryIcon
        ,ImageView overflowIcon
        ,CardView card
        ,LinearLayout mainLayout
        ,ImageView settingIcon
        ,TextView sizeText
        ,TextView titleText
        ) {
    // No local observable fields are reserved; the item is a plain variable and is not observed.
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.duration = duration;
    this.secondaryIcon = secondaryIcon;
    this.overflowIcon = overflowIcon;
    this.card = card;
    this.mainLayout = mainLayout;
    this.settingIcon = settingIcon;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }
//ImageView
  public final ImageView thumbnail;
//TextView
  public final TextView duration;
//ImageView
  public final ImageView secondaryIcon;
//ImageView
  public final ImageView overflowIcon;
//LinearLayout
  public final LinearLayout mainLayout;
//ImageView
  public final ImageView settingIcon;
//TextView
  public final TextView sizeText;
//TextView
  public final TextView titleText;
//CardView
  public final CardView card;

  /**
   * Written only by the subclass setter and read back by getMusicItem and by the subclass's
   * binding pass.
   */
  protected MusicItem mMusicItem;

  public abstract void setMusicItem(MusicItem musicItem);

  public static final int DEFAULT_INDEX = 0;

  public MusicItem getMusicItem() {
    return mMusicItem;
  }

  /**
   * DataBindingUtil picks the binding class from the layout resource, so the object returned
   * depends on that resource.
   */
  public static MusicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.video_item_grid_row, root, attachToRoot);
  }
}
