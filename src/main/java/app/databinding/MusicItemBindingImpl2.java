/*
 * Concrete binding for a music list row that turns the bound MusicItem into text and an album
 * image. setMusicItem stores the item, sets a dirty bit and schedules a rebind. executeBindings
 * reads and clears the flags under a lock and, if either of the two low bits is set, loads the
 * album image with Glide and writes the title and artist. When the item's album image uri is not
 * blank, it is resolved to a storage path and loaded with the default album art as placeholder and
 * error image; otherwise only the default art is loaded.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.util.ImageUtils;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;

/**
 * Implementation class
 */
public final class MusicItemBindingImpl2 extends MusicItemBinding2  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The prev, play and next images are found by id into slots 4, 5 and 6 of the 7-slot
        // array.
        VIEW_IDS.put(R.id.pr_prev_img, 4);
        VIEW_IDS.put(R.id.pr_play_img, 5);
        VIEW_IDS.put(R.id.pr_next_img, 6);
    }

    public MusicItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private MusicItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] rootElements) {
        // The base constructor takes views in its own order, so slot 6 fills nextImage and slot 4
        // fills prevImage.
        super(bindingComponent, root, (ImageView) rootElements[1], (TextView) rootElements[3],
                (ImageView) rootElements[6], (ImageView) rootElements[5], (ImageView) rootElements[4],
                (TextView) rootElements[2]);
        LinearLayout prListItemLay = (LinearLayout) rootElements[0];
        prListItemLay.setTag(null);

        // Clears the binding tags that mapBindings used to find these views.
        this.albumImage.setTag(null);
        this.artistName.setTag(null);
        this.titleText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; executeBindings masks with 0x3, so either
                // this bit or the item bit from setMusicItem triggers an update.
                dirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.musicItem is the generated variable id of musicItem
        if (BR.musicItem == variableId) {
            // Only that id is accepted; any other id returns false so the caller can report an
            // unknown variable.
            setMusicItem((MusicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMusicItem(MusicItem musicItem) {
        // Stores the reference as given; a null item later leaves both texts null and shows only
        // the default art.
        this.mMusicItem = musicItem;
        synchronized(this) {
            // OR-ing keeps any invalidation bit already pending, for example flags 0x2 become 0x3.
            dirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that musicItem changed.
        notifyPropertyChanged(BR.musicItem);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed in one synchronized block, so a setMusicItem
            // arriving during this pass sets a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MusicItem musicItem = this.mMusicItem;
        // Nonzero when the item bit 0x1 or the invalidation bit 0x2 is set; after construction the
        // flags are 0x2, so 0x2 & 0x3 is nonzero and the first pass binds.
        long musicItemChanged = dirtyFlags & 0x3L;
        String musicItemAlbumImgUri = null;
        String musicItemTitle;
        String musicItemArtist;

        // Title and artist are read only when a rebind is due and an item exists; otherwise both
        // stay null.
        if (musicItemChanged != 0 && musicItem != null) {
            // read musicItem.title
            musicItemTitle = musicItem.getTitle();
            // read musicItem.artist
            musicItemArtist = musicItem.getArtist();
        } else {
            musicItemTitle = null;
            musicItemArtist = null;
        }

        // With no dirty bit, nothing is touched, so repeated passes do not reload the image.
        if (musicItemChanged != 0) {
            ImageView albumImage = this.albumImage;
            // The uri is read here only to choose a branch; a null item gives a null uri.
            String albumImgUriToCheck = musicItem != null ? musicItem.getAlbumImgUri() : null;
            if (AppUtils.INSTANCE.isNotBlankString(albumImgUriToCheck)) {
                Context context = albumImage.getContext();
                if (musicItem != null) {
                    // The uri is read again from the item for the actual load.
                    musicItemAlbumImgUri = musicItem.getAlbumImgUri();
                }
                // Throws NullPointerException if this second read gives null.
                Objects.requireNonNull(musicItemAlbumImgUri);
                // ImageUtils.resolveStoragePath turns the uri into the path string that Glide
                // loads.
                String imagePath = ImageUtils.INSTANCE.resolveStoragePath(context, musicItemAlbumImgUri);
                // centerCrop scales the image to fill the view and crops what overflows.
                RequestBuilder<Drawable> baseRequest = Glide.with(albumImage.getContext()).load(imagePath).centerCrop();
                String defaultAlbumArt = musicItem.getDefaultAlbumArt();
                // The placeholder shows while the load runs; loadDrawable receives the item's
                // default album art string and melody_tune as its fallback resource.
                RequestBuilder<Drawable> requestWithArt = baseRequest.placeholder(
                        ImageUtils.INSTANCE.loadDrawable(albumImage.getContext(), defaultAlbumArt, R.drawable.melody_tune));
                defaultAlbumArt = musicItem.getDefaultAlbumArt();
                // The same drawable lookup is repeated for the error image, which shows if the
                // path fails to load; into starts the request on albumImage.
                requestWithArt.error(
                        ImageUtils.INSTANCE.loadDrawable(albumImage.getContext(), defaultAlbumArt, R.drawable.melody_tune))
                        .into(albumImage);
            } else {
                // no usable album image, show the default album art instead
                RequestManager requestManager = Glide.with(albumImage.getContext());
                // The item may be null on this path, so null is passed through to loadDrawable,
                // which is also given the melody_tune resource.
                String defaultAlbumArt = musicItem != null ? musicItem.getDefaultAlbumArt() : null;
                Context context = albumImage.getContext();
                // Here Glide loads the resolved drawable itself, so the default art still goes
                // through a Glide request with centerCrop.
                requestManager.load(
                        ImageUtils.INSTANCE.loadDrawable(context, defaultAlbumArt, R.drawable.melody_tune)).centerCrop()
                        .into(albumImage);
            }
            // Inside the dirty branch, so a null item writes null to both texts.
            TextViewBindingAdapter.setText(this.artistName, musicItemArtist);
            TextViewBindingAdapter.setText(this.titleText, musicItemTitle);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
