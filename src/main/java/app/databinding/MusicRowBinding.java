/*
 * Binds one MusicItem into the grid song row views. The constructor maps ten slots, clears the
 * mapped tags and triggers a full rebind. setMusicItem and invalidateAll set separate dirty bits.
 * executeBindings reads the item's size, duration, title and artist, then hands them and the item
 * to BindingAdapters helpers and to the text views. A single locked read-and-clear of the flags
 * decides whether any view is touched in a pass.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

public final class MusicRowBinding extends MusicRowBaseBinding {
  public static final SparseIntArray $viewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1;

  static {
    // Only these two views are found by id, at slots 8 and 9. The other slots come from binding
    // tags.
    $viewsWithIds.put(R.id.sigr_main_lay, 8);
    $viewsWithIds.put(R.id.sigr_setting_img, 9);
  }

  public MusicRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // No include table is given because this row embeds no other bound layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10
        , null, $viewsWithIds));
  }

  private MusicRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Mapping: 1 cover, 5 artist, 6 duration, 3 action button, 2 share button, 0 card root, 8 row
    // container, 9 side icon, 7 size and 4 title.
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[5],
        (TextView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[2],
        (CardView) bindings[0], (LinearLayout) bindings[8], (ImageView) bindings[9],
        (TextView) bindings[7], (TextView) bindings[4]);
    coverImage.setTag(null);
    artistView.setTag(null);
    durationView.setTag(null);
    actionButton.setTag(null);
    shareButton.setTag(null);
    cardContainer.setTag(null);
    sizeView.setTag(null);
    titleView.setTag(null);
    // Stores this binding on the root, so DataBindingUtil.getBinding on a recycled item view
    // returns it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setMusicItem arriving mid-pass leaves a new
      // bit and causes one more rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MusicItem musicItem = this.mMusicItem;
    // These default to null and zero, so a null item still reaches the views with empty values.
    Long musicItemSize = null;
    Long musicItemDuration = null;
    String musicItemTitle = null;
    String musicItemArtist = null;
    long musicItemSizeLong = 0;
    long musicItemDurationLong = 0;
    // The mask 0x3 joins the setMusicItem bit 0x1 and the invalidateAll bit 0x2. For example,
    // flags 1 & 3 = 1 passes and 2 & 3 = 2 passes. After a pass the flags are 0, so a later rebind
    // with no change does nothing.
    if ((dirtyFlags & 0x3L) != 0) {

        // If the item is null, size and duration unbox to 0, and the title and artist stay null.
        if (musicItem != null) {
          // read musicItem.size
          musicItemSize = musicItem.getSize();
          // read musicItem.duration
          musicItemDuration = musicItem.getDuration();
          // read musicItem.title
          musicItemTitle = musicItem.getTitle();
          // read musicItem.artist
          musicItemArtist = musicItem.getArtist();
        }


        // read ViewDataBinding.safeUnbox(musicItem.size)
        musicItemSizeLong = ViewDataBinding.safeUnbox(musicItemSize);
        // read ViewDataBinding.safeUnbox(musicItem.duration)
        musicItemDurationLong = ViewDataBinding.safeUnbox(musicItemDuration);
    }
    // The same mask gates the writes, so the values read above are only applied in a pass that
    // read them.
    if ((dirtyFlags & 0x3L) != 0) {

      // The whole item goes to the cover helper, including a null item.
      BindingAdapters.setAlbumArt(this.coverImage, musicItem);
      TextView artistView = this.artistView;
      // A null artist leaves the artist text as it was. A recycled row can therefore keep the
      // previous artist.
      if (musicItemArtist != null) {
        // an "unknown" artist is shown as an empty text
        if (musicItemArtist.contains("unknown")) {
          // The match is case-sensitive and can fall anywhere in the string, so for example
          // "<unknown>" is blanked.
          if (artistView != null) {
            artistView.setText("");
          }
        } else if (artistView != null) {
          artistView.setText(musicItemArtist);
        }
      }
      // Duration and size go to the helpers as primitive longs, with 0 standing in for a null
      // value.
      BindingAdapters.setDuration(this.durationView, musicItemDurationLong);
      // The action and share buttons get the same item through two helpers, one named for the
      // playing case and one for the not-playing case.
      BindingAdapters.showWhenPlaying(this.actionButton, musicItem);
      BindingAdapters.showWhenNotPlaying(this.shareButton, musicItem);
      BindingAdapters.markPlaying(this.cardContainer, musicItem);
      BindingAdapters.setFileSize(this.sizeView, musicItemSizeLong);
      // A null title is passed as null.
      TextViewBindingAdapter.setText(this.titleView, musicItemTitle);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 2 replaces a pending 0x1 bit, but the 0x3 mask still covers both.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The music item is the only accepted variable; other ids return false.
    if (BR.musicItem == variableId) {
      // A value that is not a MusicItem throws a ClassCastException here.
      setMusicItem((MusicItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setMusicItem(MusicItem musicItem) {
    this.mMusicItem = musicItem;
    synchronized(this) {
      // The new item's bit 0x1 is OR-ed in, so a pending invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.musicItem);
    // The refresh is scheduled rather than run here, so several calls before the next frame share
    // one pass.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field changes never trigger a rebind here. Only setMusicItem and invalidateAll do.
    return false;
  }
}
