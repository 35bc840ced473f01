/*
 * Binds one song row to a MusicItem. setMusicItem stores the item, marks bit 0x1 dirty and
 * requests a rebind. executeBindings then reads size, duration, title and artist from the item and
 * pushes them, with the item itself, into the row's views through BindingAdapters. invalidateAll
 * marks bit 0x2, so both a full refresh and a new item pass the 0x3 check, and setVariable routes
 * the musicItem id to setMusicItem.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

public final class SongItemRowBinding extends SigrItemBaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only slots 8 and 9 are found by id; slots 0 to 7 have no entry here and are filled from
        // the layout's binding tags.
        viewIds.put(R.id.silr_main_lay, 8);
        viewIds.put(R.id.silr_setting_img, 9);
    }

    public long dirtyFlags = -1L;

    // Maps the layout's views once, then hands them to the private constructor.
    public SongItemRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0xa, null, viewIds));
    }

    private SongItemRowBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 8 and 9 (silr_main_lay and silr_setting_img) go to superclass fields but receive
        // no data and are not untagged below.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[4], (CardView) bindings[0], (LinearLayout) bindings[8], (ImageView) bindings[9], (TextView) bindings[7], (TextView) bindings[2]);

        this.coverImage.setTag(null);
        this.artistView.setTag(null);
        this.durationView.setTag(null);
        this.actionButton.setTag(null);
        this.shareButton.setTag(null);
        this.cardContainer.setTag(null);
        this.sizeView.setTag(null);
        this.titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setMusicItem that lands during the
        // update sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Read once into a local, so every view in this pass sees the same item even if
        // setMusicItem replaces it meanwhile.
        MusicItem musicItemCopy = this.mMusicItem;
        String durationStr = null;
        long musicSize = 0x0L;
        String musicTitle = null;
        long durationCopy = 0x0L;
        Long size = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            Long durationNumber = null;
            if (musicItemCopy != null) {
                size = musicItemCopy.getSize();
                durationNumber = musicItemCopy.getDuration();
                musicTitle = musicItemCopy.getTitle();
                durationStr = musicItemCopy.getArtist();
            }
            // A null item or a null getter result unboxes to 0, so setFileSize and setDuration
            // then receive 0 rather than null.
            musicSize = ViewDataBinding.safeUnbox(size);
            durationCopy = ViewDataBinding.safeUnbox(durationNumber);
        }
        // Same mask as above: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so every
        // view is refreshed. A flag value of 0x4 alone would skip both blocks.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setAlbumArt(this.coverImage, musicItemCopy);

            // An "unknown" artist is shown as an empty label.
            String durationStrTemp = durationStr;
            // A null artist skips both branches, so the label keeps whatever text it had.
            if (durationStrTemp != null) {
                if (durationStrTemp.contains("unknown")) {
                    if (this.artistView != null) {
                        this.artistView.setText("");
                    }
                } else if (this.artistView != null) {
                    this.artistView.setText(durationStrTemp);
                }
            }
            BindingAdapters.setDuration(this.durationView, durationCopy);

            BindingAdapters.showWhenPlaying(this.actionButton, musicItemCopy);
            BindingAdapters.showWhenNotPlaying(this.shareButton, musicItemCopy);
            BindingAdapters.markPlaying(this.cardContainer, musicItemCopy);
            BindingAdapters.setFileSize(this.sizeView, musicSize);
            TextViewBindingAdapter.setText(this.titleView, musicTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The music item is the only variable; any other id is refused with false.
        if (BR.musicItem == variableId) {

            setMusicItem((MusicItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMusicItem(@Nullable MusicItem musicItem) {
        // The field is written before the lock is taken; the bit set inside the lock is what makes
        // the next executeBindings pick the item up.
        this.mMusicItem = musicItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.musicItem);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
