/*
 * Fills one music row from a MusicItem. setMusicItem stores the item, raises its dirty bit and
 * requests a rebind. executeBindings then reads the item's path, size, duration and title and
 * pushes them into the row's views. The item also drives the badge, icons and card through
 * BindingAdapters, and Glide loads the thumbnail from the item's path. Dirty bits are read and
 * cleared under the object lock, so a setter call made during binding schedules another pass
 * instead of being lost.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;

public final class MusicItemBindingImpl extends MusicItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no binding tags, so mapBindings places them by id into
        // slots 8 and 9.
        sViewsWithIds.put(R.id.vigr_main_lay, 8);
        sViewsWithIds.put(R.id.vigr_setting_img, 9);
    }
    // bit 0: music item, bit 1: full rebind
    public long dirtyFlags = -1L;
    /**
     * The slot 4 view is kept here because the base class has no field for it.
     */
    public final ImageView badgeIcon;

    public MusicItemBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // Ten slots with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MusicItemBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, slots 8 and 9 come from the id map, and the rest come from binding
        // tags.
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (TextView) bindings[6],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (CardView) bindings[0],
                (LinearLayout) bindings[8],
                (ImageView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[5]
        );
        this.badgeIcon = (ImageView) bindings[4];
        this.badgeIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.duration.setTag(null);
        this.secondaryIcon.setTag(null);
        this.overflowIcon.setTag(null);
        this.card.setTag(null);
        this.sizeText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 2 is bit 1, the full-rebind flag. executeBindings treats it like an item change
                // because its mask is 0x3.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The music item is the only variable; other ids return false.
        if (BR.musicItem == variableId) {
            // A value that is not a MusicItem throws ClassCastException. Null is accepted and
            // leaves every text and number at its empty default on the next pass.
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
            // Bit 0 marks the item as changed; the OR keeps any full-rebind bit that is already
            // set.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.musicItem);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy is taken under the lock and the field is zeroed at once, so later
            // setter calls start a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Long musicItemDuration = null;
        long androidxDatabindingViewDataBindingSafeUnboxMusicItemDuration = 0;
        java.lang.Long musicItemSize = null;
        long androidxDatabindingViewDataBindingSafeUnboxMusicItemSize = 0;
        java.lang.String musicItemSongRealPath = null;
        com.pelnotra.mp3player.foldermusicplayer.database.MusicItem musicItem = this.mMusicItem;
        java.lang.String musicItemTitle = null;

        // Runs on an item change (bit 0) or a full rebind (bit 1); with both bits clear, nothing
        // is read or written. Example: dirtyFlags 1 gives 1 & 3 = 1, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all four values stay null, and safeUnbox below turns the null
                // size and duration into 0.
                if (musicItem != null) {
                    // read musicItem.songRealPath
                    musicItemSongRealPath = musicItem.getSongRealPath();
                    // read musicItem.size
                    musicItemSize = musicItem.getSize();
                    // read musicItem.duration
                    musicItemDuration = musicItem.getDuration();
                    // read musicItem.title
                    musicItemTitle = musicItem.getTitle();
                }


                // read safe unbox musicItem.size
                androidxDatabindingViewDataBindingSafeUnboxMusicItemSize = androidx.databinding.ViewDataBinding.safeUnbox(musicItemSize);
                // read safe unbox musicItem.duration
                androidxDatabindingViewDataBindingSafeUnboxMusicItemDuration = androidx.databinding.ViewDataBinding.safeUnbox(musicItemDuration);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The badge is reset to visible first, so a row that was hidden before shows again
            // unless isNotPlaying returns true.
            this.badgeIcon.setVisibility(View.VISIBLE);
            if (BindingAdapters.isNotPlaying(musicItem)) {
                this.badgeIcon.setVisibility(View.GONE);
            }
            // Glide runs only when isNotBlankString accepts the path. Otherwise the thumbnail is
            // left as it was.
            if (AppUtils.INSTANCE.isNotBlankString(musicItemSongRealPath)) {
                Glide.with(this.thumbnail.getContext()).load(musicItemSongRealPath).centerCrop()
                        .placeholder(2131231334).error(2131231334).into(this.thumbnail);
            }
            // Duration and size arrive as primitive longs, and each is 0 when the item or its
            // value is null.
            BindingAdapters.setDuration(this.duration, androidxDatabindingViewDataBindingSafeUnboxMusicItemDuration);
            BindingAdapters.showWhenPlaying(this.secondaryIcon, musicItem);
            BindingAdapters.showWhenNotPlaying(this.overflowIcon, musicItem);
            BindingAdapters.markPlaying(this.card, musicItem);
            BindingAdapters.setFileSize(this.sizeText, androidxDatabindingViewDataBindingSafeUnboxMusicItemSize);
            TextViewBindingAdapter.setText(this.titleText, musicItemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false. The item is not observed, so changes inside it show only after
        // another setMusicItem call.
        return false;
    }
}
