/*
 * Binds a FolderItem to a folder card: the name goes to the title, the path to the subtitle, and
 * getRowCount to viewsView through BindingAdapters.setTextOrHide, while the thumbnail always loads
 * a fixed folder icon with Glide. setItem sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings clears both under a lock before updating the views. A protected constructor lets
 * a subclass supply its own id-to-slot map.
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

import model.FolderItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelnotra.mp3player.foldermusicplayer.R;

public class VideoItemBinding extends VideoItemBaseBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 5 and 6 are found by id; slot 0, the CardView, and slots 1 to 4 come from binding
        // tags.
        sparseIntArray.put(R.id.vfagr_lay, 5);
        sparseIntArray.put(R.id.vfagr_delete_img, 6);
    }

    public VideoItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, viewsWithIds);
    }

    /** For the list row of the same views, whose container and delete image have their own ids. */
    protected VideoItemBinding(DataBindingComponent bindingComponent, View view, SparseIntArray viewsWithIds) {
        // Seven slots, 0 to 6. A subclass's map must use the same slot numbers for views of the
        // same types, or the casts in the private constructor throw.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewsWithIds));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 becomes the thumbnail, 2 the title, 4 viewsView, 5 the container, 0 the card and
        // 3 the subtitle.
        super(bindingComponent, view, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[4], (LinearLayout) objArr[5], (CardView) objArr[0], (TextView) objArr[3]);
        ImageView deleteImage = (ImageView) objArr[6];
        this.thumbnailView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.viewsView.setTag((Object) null);
        this.cardView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FolderItem folderItem = this.mItem;
        long j2 = j & 3;
        // When no dirty bit is set or the item is null, all three strings stay null; the views are
        // written only if a bit is set, so a null item clears them.
        if (j2 == 0 || folderItem == null) {
            str3 = null;
            str2 = null;
            str = null;
        } else {
            str3 = folderItem.getPath();
            str2 = folderItem.getName();
            str = folderItem.getRowCount();
        }
        if (j2 != 0) {
            ImageView imageView = this.thumbnailView;
            // Fails fast with a NullPointerException if the thumbnail view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            // Loads the same drawable resource, center-cropped, whatever the item is; this runs on
            // every rebind, including each setItem.
            Glide.with(imageView.getContext()).load(R.drawable.video_folder_icon).centerCrop().into(imageView);
            TextViewBindingAdapter.setText(this.titleView, str2);
            BindingAdapters.setTextOrHide(this.viewsView, str);
            TextViewBindingAdapter.setText(this.subtitleView, str3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any id other than item returns false, so the caller can try it elsewhere.
        if (BR.item != i) {
            return false;
        }
        setItem((FolderItem) obj);
        return true;
    }

    @Override
    public final void setItem(FolderItem folderItem) {
        this.mItem = folderItem;
        synchronized (this) {
            // OR keeps a pending invalidate bit; with flags 2, setItem leaves 3.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
