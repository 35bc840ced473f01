/*
 * Drives a folder list row from a FolderItem using ViewDataBinding's dirty-flag cycle. setItem
 * saves the item, raises bit 0 and asks for a rebind, while invalidateAll raises bit 1.
 * executeBindings swaps the flags to zero under the lock and, on either bit, loads the folder
 * image with Glide and writes the name, path and row count into the texts inherited from
 * FolderListRowBase.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;
import app.util.ImageUtils;
import model.FolderItem;

@SuppressWarnings("all")
public final class FolderListRowBinding2 extends FolderListRowBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Two id-placed views fill slots 5 and 6 of seven: the list layout becomes nameLayout and
        // the delete image becomes deleteImage.
        sViewsWithIds.put(R.id.falr_lay, 5);
        sViewsWithIds.put(R.id.falr_delete_img, 6);
    }

    public FolderListRowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FolderListRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 are the tag-located views: card, folder image, name, path and count.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[6],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[3],
            (android.widget.LinearLayout) bindings[5],
            (androidx.cardview.widget.CardView) bindings[0],
            (android.widget.TextView) bindings[4]
            );
        // Clears the tags on those five views once they are located.
        this.folderImage.setTag(null);
        this.nameText.setTag(null);
        this.pathText.setTag(null);
        this.cardView.setTag(null);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because bit 1 alone already triggers the same full refresh
                // as bit 0.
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
        // Only BR.item is recognised; other ids report false so the caller knows nothing was set.
        if (BR.item == variableId) {
            setItem((FolderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable FolderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // A fresh binding at 0x2 moves to 0x3; executeBindings reads both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting in one locked block lets a setItem made during this pass set a
            // new bit and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemFolderOnly = null;
        java.lang.String ItemFolderImage = null;
        java.lang.String ItemFolderSize = null;
        java.lang.String ItemFolderTitle = null;
        FolderItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all four strings null, and they are still written below.
                if (Item != null) {
                    ItemFolderOnly = Item.getPath();
                    ItemFolderTitle = Item.getName();
                    ItemFolderImage = Item.getAlbumImgUri();
                    ItemFolderSize = Item.getRowCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.widget.ImageView folderImageView = this.folderImage;
            // without a usable image path the default folder icon is shown
            if (AppUtils.INSTANCE.isNotBlankString(ItemFolderImage)) {
                Context context = folderImageView.getContext();
                java.lang.String imagePath = ImageUtils.INSTANCE.resolveStoragePath(context, ItemFolderImage);
                // The resolved path is loaded center-cropped, with the folder drawable as both
                // placeholder and error fallback.
                com.bumptech.glide.Glide.with(folderImageView.getContext())
                        .load(imagePath).centerCrop().placeholder(R.drawable.folder).error(R.drawable.folder).into(folderImageView);
            } else {
                com.bumptech.glide.Glide.with(folderImageView.getContext()).load(R.drawable.folder).centerCrop().into(folderImageView);
            }
            TextViewBindingAdapter.setText(this.nameText, ItemFolderTitle);
            // pathText gets the folder path through setTextOrHide, the one text not set with
            // TextViewBindingAdapter.
            BindingAdapters.setTextOrHide(this.pathText, ItemFolderOnly);
            // getRowCount already returns a String and is shown as is.
            TextViewBindingAdapter.setText(this.countText, ItemFolderSize);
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
        // No observable fields exist, so field changes never mark the row dirty.
        return false;
    }
}
