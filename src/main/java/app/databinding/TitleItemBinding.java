/*
 * Binds a TitleItem's title to a single TextView. setItem stores the item, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under a lock and, if either bit is set, writes the title, or null when there is no item.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.heading.TitleItem;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class TitleItemBinding extends TitleBaseBinding {

    /**
     * Begins at -1, with all bits set, so a bind is already pending when construction finishes.
     */
    public long dirtyFlags = -1L;

    public TitleItemBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the ConstraintLayout root at 0 and the title TextView at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private TitleItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.titleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        TitleItem titleItem;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, flags 2 after invalidateAll gives 2 & 3 = 2, which is nonzero, so the text
        // is written.
        long j2 = j & 3;
        String str = null;
        // A null item leaves str null, which clears the text instead of showing an earlier row's
        // title.
        if (j2 != 0 && (titleItem = this.mItem) != null) {
            str = titleItem.title;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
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
        // Only the item is a variable.
        if (BR.item != i) {
            return false;
        }
        setItem((TitleItem) obj);
        return true;
    }

    @Override
    public final void setItem(TitleItem titleItem) {
        this.mItem = titleItem;
        synchronized (this) {
            // OR keeps a pending invalidate bit alongside the item bit.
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
