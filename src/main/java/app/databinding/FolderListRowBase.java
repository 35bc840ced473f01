/*
 * Abstract binding for a folder list row that keeps the row's folder image, delete image, name,
 * path and count texts, name layout and card as final fields, plus the current FolderItem.
 * FolderListRowBinding2 supplies the views and implements setItem, and getItem returns whatever
 * that setter last stored, or null before any call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.FolderItem;

@SuppressWarnings("all")
public abstract class FolderListRowBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView folderImage;
    @NonNull
    public final android.widget.ImageView deleteImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView pathText;
    @NonNull
    public final android.widget.LinearLayout nameLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView countText;
    /**
     * Written only through the subclass's setItem and read back in its executeBindings.
     */
    protected FolderItem mItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public FolderListRowBase(Object _bindingComponent, View _root, android.widget.ImageView folderImage, android.widget.ImageView deleteImage, android.widget.TextView nameText, android.widget.TextView pathText, android.widget.LinearLayout nameLayout, androidx.cardview.widget.CardView cardView, android.widget.TextView countText
        ) {
        // 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.folderImage = folderImage;
        this.deleteImage = deleteImage;
        this.nameText = nameText;
        this.pathText = pathText;
        this.nameLayout = nameLayout;
        this.cardView = cardView;
        this.countText = countText;
    }
    public abstract void setItem(@Nullable FolderItem Item);

    public FolderItem getItem() {
        return mItem;
    }
}
