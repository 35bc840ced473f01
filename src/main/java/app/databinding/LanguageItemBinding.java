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

import app.language.LanguageItem;
import com.pelnotra.mp3player.foldermusicplayer.R;

/**
 * Binds a LanguageItem to a row showing a flag image and the language name.
 */
public final class LanguageItemBinding extends AbstractImageTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 3 is the ids-only container. The image and text take slots 1 and 2 because the
        // layout tags them.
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
            // The flags are read and cleared under the lock, so a change made during binding sets
            // a new bit and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        LanguageItem languageItem = this.item;
        // Mask 3 covers bit 1 (item changed) and bit 2 (full rebind from g()).
        long changed = dirtyFlags & 3;
        String str = null;
        Drawable drawable = null;
        // A null item still goes through the binding step, so the image and the text are both
        // cleared to null instead of keeping stale values.
        if (changed != 0 && languageItem != null) {
            drawable = languageItem.flag;
            str = languageItem.language;
        }
        if (changed != 0) {
            ImageView view = imageView;
            // The image is loaded through Glide from the item's flag drawable.
            c3.a_2 request = com.bumptech.glide.b_2.d(view.getContext()).m(drawable);
            if (request != null) {
                com.bumptech.glide.e_2 builder = (com.bumptech.glide.e_2) request.b();
                if (builder != null) {
                    builder.y(view);
                }
            }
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable id 5 is the item. Any other id is reported as unhandled.
        if (5 != variableId) {
            handled = false;
        } else {
            setItem((LanguageItem) variable);
        }
        return handled;
    }

    @Override
    public final void setItem(LanguageItem languageItem) {
        this.item = languageItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // a() comes before j(). j() then schedules the rebind that reads the new item.
        notifyPropertyChanged(BR.item);
        requestRebind();
    }
}
