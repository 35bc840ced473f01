/*
 * Abstract base for a folder row binding. The row's views are final fields set once by the
 * subclass constructor, and the bound FolderItem lives in mItem. setItem is left abstract so the
 * concrete binding can store the item and schedule its own rebind. getItem returns the last stored
 * value, which is null before any call.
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

import model.FolderItem;

public abstract class PlaylistItemBinding extends ViewDataBinding {

  public PlaylistItemBinding(Object _bindingComponent, View _root
        ,ImageView thumbnail
        ,ImageView btnLongPress
        ,TextView name
        ,LinearLayout firstRow
        ,LinearLayout secondRow
        ,TextView songDuration
        ,LinearLayout thirdRow
        ,CardView card
        ,TextView songsSize
        ) {
    // No local observable fields are reserved.
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.btnLongPress = btnLongPress;
    this.name = name;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.songDuration = songDuration;
    this.thirdRow = thirdRow;
    this.card = card;
    this.songsSize = songsSize;
  }
//ImageView
  public final ImageView thumbnail;
//TextView
  public final TextView name;
//TextView
  public final TextView songDuration;
//TextView
  public final TextView songsSize;
//LinearLayout
  public final LinearLayout firstRow;
//LinearLayout
  public final LinearLayout secondRow;
//LinearLayout
  public final LinearLayout thirdRow;
//ImageView
  public final ImageView btnLongPress;
//CardView
  public final CardView card;

  /**
   * Only the subclass writes this field; the base reads it back in getItem.
   */
  protected FolderItem mItem;

  public FolderItem getItem() {
    return mItem;
  }

  public abstract void setItem(FolderItem item);

  public static final int DEFAULT_INDEX = 0;

  public static PlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil builds the binding class that belongs to this layout resource and returns it
    // as this type.
    return DataBindingUtil.inflate(inflater, R.layout.folder_item_grid_row, root, attachToRoot);
  }
}
