/*
 * Fills a song row from a MusicItem: setItem stores the item and raises dirty bit 0, invalidateAll
 * raises bit 1, and executeBindings, on either bit, reads the song path, size, duration and title
 * and writes them to the row. Album art is loaded with Glide directly from the song path, duration
 * and size are unboxed to longs and passed to BindingAdapters helpers, and the play icon, more
 * icon and card each receive the whole item so those helpers decide their state from it.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;

@SuppressWarnings("all")
public final class MusicItemRowBinding extends AbstractMusicItemRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the main layout and the setting image are placed by id, at slots 7 and 8 of nine;
        // slots 0 to 6 are located by tag.
        sViewsWithIds.put(R.id.vilr_main_lay, 7);
        sViewsWithIds.put(R.id.vilr_setting_img, 8);
    }

    public MusicItemRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MusicItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the base constructor, e.g. bindings[2] becomes titleText and
        // bindings[5] becomes durationText.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1],
            (android.widget.TextView) bindings[5],
            (android.widget.ImageView) bindings[3],
            (android.widget.ImageView) bindings[4],
            (androidx.cardview.widget.CardView) bindings[0],
            (android.widget.LinearLayout) bindings[7],
            (android.widget.ImageView) bindings[8],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[2]
            );
        // The seven tag-located views have their tags cleared; mainLayout and settingImage were
        // found by id and need no clearing.
        this.albumArt.setTag(null);
        this.durationText.setTag(null);
        this.playIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.cardView.setTag(null);
        this.sizeText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits 0 and 1 lead to the same full refresh, so assigning 0x2 loses nothing.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a MusicItem fails on the cast for
        // BR.item.
        if (BR.item == variableId) {
            setItem((MusicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable MusicItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps an earlier invalidation bit, e.g. 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step, so a setItem made mid-update
            // schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String ItemSongRealPath = null;
        long musicDurationMillis1 = 0;
        java.lang.Long ItemDuration = null;
        long musicSize1 = 0;
        java.lang.String ItemTitle = null;
        java.lang.Long ItemSize = null;
        MusicItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the four reads are skipped, and safeUnbox below turns the null
                // Long values into 0.
                if (Item != null) {
                    // read Item.songRealPath
                    ItemSongRealPath = Item.getSongRealPath();
                    // read Item.size
                    ItemSize = Item.getSize();
                    // read Item.duration
                    ItemDuration = Item.getDuration();
                    // read Item.title
                    ItemTitle = Item.getTitle();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.duration)
                musicDurationMillis1 = androidx.databinding.ViewDataBinding.safeUnbox(ItemDuration);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.size)
                musicSize1 = androidx.databinding.ViewDataBinding.safeUnbox(ItemSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.widget.ImageView albumArtView = this.albumArt;
            // When isNotBlankString rejects the path, no Glide request is started for the album
            // art.
            if (AppUtils.INSTANCE.isNotBlankString(ItemSongRealPath)) {
                // The song path itself is the load source; the numeric drawable id serves as both
                // placeholder and error image.
                com.bumptech.glide.Glide.with(albumArtView.getContext())
                        .load(ItemSongRealPath).centerCrop().placeholder(2131231334).error(2131231334).into(albumArtView);
            }
            // Receives 0 when the item or its duration is missing, since safeUnbox maps null to 0.
            BindingAdapters.setDuration(this.durationText, musicDurationMillis1);
            // These three helpers get the item itself, possibly null, rather than a value derived
            // from it.
            BindingAdapters.showWhenPlaying(this.playIcon, Item);
            BindingAdapters.showWhenNotPlaying(this.moreIcon, Item);
            BindingAdapters.markPlaying(this.cardView, Item);
            BindingAdapters.setFileSize(this.sizeText, musicSize1);
            TextViewBindingAdapter.setText(this.titleText, ItemTitle);
        }
    }
    /**
     * All bits are set at first so hasPendingBindings() reports pending work from construction on.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind.
        return false;
    }
}
