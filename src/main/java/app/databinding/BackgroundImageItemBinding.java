/*
 * Binds a PlaylistItem to a row with an album-art ImageView and a title TextView. setItem stores
 * the item, sets dirty bit 1 and asks for a rebind, and invalidateAll sets bit 2. executeBindings
 * takes and clears the flags under a lock and, if either bit is set, copies the item's image,
 * background and title into the views.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import model.PlaylistItem;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class BackgroundImageItemBinding extends PlaylistItemBinding2 {

    /**
     * Starts as -1, with every bit set, so the views count as pending before the first bind. After
     * that, bit 1 means the item changed and bit 2 means a full invalidate.
     */
    public long dirtyFlags = -1L;

    public BackgroundImageItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings finds the views by their binding tags and fills a three-slot array: slot 0
        // is the RelativeLayout root, slot 1 the image and slot 2 the title.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private BackgroundImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[1], (RelativeLayout) objArr[0], (TextView) objArr[2]);
        this.albumArt.setTag((Object) null);
        this.container.setTag((Object) null);
        this.titleText.setTag((Object) null);
        // Registers this binding on the root so data binding lookups on that view return this
        // object.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setItem that arrives during
            // this pass sets a fresh bit and gets its own rebind, instead of being wiped.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlaylistItem playlistItem = this.mItem;
        // Mask 3 covers both bits; for example, flags 1 after setItem gives 1 & 3 = 1, so the
        // views update.
        long j2 = j & 3;
        Drawable drawable = null;
        Drawable drawable2;
        String str;
        // With no item, all three values stay null, so the image, background and text are cleared
        // rather than keeping an earlier row's data.
        if (j2 != 0 && playlistItem != null) {
            str = playlistItem.title;
            drawable = playlistItem.image;
            drawable2 = playlistItem.background;
        } else {
            drawable2 = null;
            str = null;
        }
        if (j2 != 0) {
            this.albumArt.setImageDrawable(drawable);
            this.albumArt.setBackground(drawable2);
            TextViewBindingAdapter.setText(this.titleText, str);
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
        // Only the item is a variable; other ids return false so the caller can try elsewhere.
        if (BR.item != i) {
            return false;
        }
        setItem((PlaylistItem) obj);
        return true;
    }

    @Override
    public final void setItem(PlaylistItem playlistItem) {
        this.mItem = playlistItem;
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
