/*
 * Fills one language row. setItem stores the item, marks bit 1 dirty and schedules a rebind.
 * executeBindings later loads the item's flag drawable into the image with Glide and sets the name
 * text. The image and text views are found through binding tags and the row layout through its id,
 * giving four slots.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.language.Languages;
import com.pelnotra.mp3player.foldermusicplayer.R;

/**
 * Binds a language to a row showing a flag image and the language name.
 */
public final class LanguageItemBinding extends AbstractImageTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the row container is looked up by id. Slots 1 and 2 come from binding tags on the
        // image and text views.
        sparseIntArray.put(R.id.lalr_lang_lay, 3);
    }


    public LanguageItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private LanguageItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (ImageView) bindings[1],
                (LinearLayout) bindings[3],
                (TextView) bindings[2]);
        mDirtyFlags = -1L;
        imageView.setTag(null);
        textView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Read after the flags are cleared. A setItem that runs after this point sets its bit
        // again and schedules another pass.
        Languages languageItem = this.mItem;
        // Mask 3 covers bit 1 (item changed) and bit 2 (full rebind from invalidateAll()).
        long changed = dirtyFlags & 3;
        String str = null;
        Drawable drawable = null;
        // Example: setItem(null) leaves the flags at 1, so changed is 1 but drawable and str stay
        // null, and both views are bound with null.
        if (changed != 0 && languageItem != null) {
            drawable = languageItem.getFlag();
            str = languageItem.getLanguage();
        }
        if (changed != 0) {
            ImageView view = imageView;
            // Glide loads the Drawable itself, center-cropped, into the image view.
            com.bumptech.glide.Glide.with(view.getContext()).load(drawable).centerCrop().into(view);
            TextViewBindingAdapter.setText(textView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, so a pending bit 1 is folded into this
            // full rebind, which the mask in executeBindings also covers.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Any id but the item's is reported as unhandled.
        if (BR.item != variableId) {
            handled = false;
        } else {
            setItem((Languages) variable);
        }
        return handled;
    }

    @Override
    public final void setItem(Languages languageItem) {
        this.mItem = languageItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // requestRebind then schedules the rebind that reads the new item.
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
