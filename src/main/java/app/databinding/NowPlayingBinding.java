/*
 * Binds the now-playing screen to one MusicItem. setMusicItem stores the item, sets bit 4 and
 * requests a rebind; executeBindings then loads the album art with Glide and sets the title text.
 * Two child bindings, a background image and a list, are included. Every invalidation and every
 * bind pass is forwarded to them, and pending work in either child counts as pending here. Views
 * come from binding tags, a table of ids and the two includes, fourteen slots in all.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.ImageUtils;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.imageview.ShapeableImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;

public final class NowPlayingBinding extends AbstractNowPlayingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includes;
        // Slot 1 hosts the background include, placed in slot 7, and slot 4 hosts the list
        // include, placed in slot 8. infoLayout is that slot 4 layout.
        includes.setIncludes(1, new String[]{"background_image_layout"}, new int[]{7}, new int[]{R.layout.background_image_layout});
        includes.setIncludes(4, new String[]{"common_recycle_view"}, new int[]{8}, new int[]{R.layout.common_recycle_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids fill slots 9 to 13. Slots 0 to 6 come from binding tags, and together with the two
        // includes that makes the fourteen passed to mapBindings.
        sparseIntArray.put(R.id.ap_album_lay, 9);
        sViewsWithIds.put(R.id.ap_cd_rl, 10);
        sViewsWithIds.put(R.id.ap_play_lay, 11);
        sViewsWithIds.put(R.id.video_view, 12);
        sViewsWithIds.put(R.id.banner_container, 13);
    }


    public NowPlayingBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    private NowPlayingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 becomes cdLayout, and slot 12 (the video_view id) becomes the player control
        // view.
        super(component, root,
                (LinearLayout) bindings[9],
                (ShapeableImageView) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[11],
                (TextView) bindings[5],
                (RelativeLayout) bindings[13],
                (BaseImageBinding) bindings[7],
                (RecycleViewLayoutBinding) bindings[8],
                (RelativeLayout) bindings[2],
                (PlayerControlView) bindings[12]);
        mDirtyFlags = -1L;
        albumArt.setTag(null);
        infoLayout.setTag(null);
        titleText.setTag(null);
        // Link the included bindings back to this one.
        ViewDataBinding background = this.backgroundBinding;
        if (background != null) {
            setContainedBinding(background);
        }
        ViewDataBinding list = this.listBinding;
        if (list != null) {
            setContainedBinding(list);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Slot 6 is a raw view whose tag is cleared, and only if it is present.
        Object includedView = bindings[6];
        if (includedView != null) {
            ((View) includedView).setTag(null);
        }
        cdLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MusicItem musicItem = this.mMusicItem;
        String str = null;
        // Mask 12 covers bit 4 from setMusicItem and bit 8 from invalidateAll. The title is null
        // when neither bit is set or there is no item.
        String title = ((dirtyFlags & 12) == 0 || musicItem == null) ? null : musicItem.getTitle();
        // Example: after setMusicItem alone the flags are 4, and 4 & 12 is 4, so the art and title
        // are bound again.
        if ((dirtyFlags & 12) != 0) {
            ShapeableImageView imageView = albumArt;
            if (musicItem != null) {
                str = musicItem.getAlbumImgUri();
            }
            // A non-blank album image path takes the Glide load with storage resolution; otherwise
            // the default art is shown directly.
            if (AppUtils.INSTANCE.isNotBlankString(str)) {
                // The stored path is resolved against the context before Glide loads it.
                RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(ImageUtils.INSTANCE.resolveStoragePath(imageView.getContext(), musicItem.getAlbumImgUri()));
                String defaultAlbumArt = musicItem.getDefaultAlbumArt();
                // The fallback is the item's default art when loadDrawable can resolve it.
                // Otherwise it is the compact_disc drawable.
                RequestBuilder<Drawable> withPlaceholder = request.placeholder(ImageUtils.INSTANCE.loadDrawable(imageView.getContext(), defaultAlbumArt, R.drawable.compact_disc));
                // The error image uses the same default-or-compact_disc drawable, so a failed load
                // looks like the placeholder.
                withPlaceholder.error(ImageUtils.INSTANCE.loadDrawable(imageView.getContext(), musicItem.getDefaultAlbumArt(), R.drawable.compact_disc)).into(imageView);
            } else {
                // With no item, null is passed as the default art name alongside the compact_disc
                // resource, and loadInto places the center-cropped result in the image.
                ImageUtils.INSTANCE.loadInto(imageView, Glide.with(imageView.getContext()).load(ImageUtils.INSTANCE.loadDrawable(imageView.getContext(), musicItem != null ? musicItem.getDefaultAlbumArt() : null, R.drawable.compact_disc)).centerCrop());
            }
            TextViewBindingAdapter.setText(titleText, title);
        }
        // The child bindings run on every pass, whatever the flags.
        executeBindingsOn(this.backgroundBinding);
        executeBindingsOn(this.listBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.backgroundBinding.hasPendingBindings()) {
            return true;
        }
        return this.listBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bit 4. The mask of 12 still rebinds
            // the item from bit 8.
            this.mDirtyFlags = 8L;
        }
        this.backgroundBinding.invalidateAll();
        this.listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // The music item is the only variable. Any other id is unhandled.
        if (BR.musicItem != variableId) {
            handled = false;
        } else {
            setMusicItem((MusicItem) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void setMusicItem(MusicItem musicItem) {
        this.mMusicItem = musicItem;
        synchronized (this) {
            // ORed so that a pending full-rebind bit is kept.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.musicItem);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
