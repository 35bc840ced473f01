/*
 * Paints a square swatch with the colour of a ThemeColor. setColor or setVariable stores the
 * colour and sets bit 0x1, and invalidateAll sets 0x2. executeBindings snapshots and clears the
 * flags, then sets squareLayout's background when either bit is set.
 */
package app.databinding;

import com.pelnotra.mp3player.foldermusicplayer.BR;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.theme.ThemeColor;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.theme.SquareRelativeLayout;

public final class ThemeColorBinding extends BaseColorBinding {

    public ThemeColorBinding(DataBindingComponent bindingComponent, View root) {

        // A single slot with no tables: the root itself is the SquareRelativeLayout.
        super(bindingComponent, root, (SquareRelativeLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.squareLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ThemeColor color = this.mColor;

        // Stays 0 when color is null, so a cleared colour gives a transparent background.
        int colorColor = DEFAULT_COLOR;
        // setColor alone leaves the flags at 1, and 1 & 3 = 1, so the colour is read; after
        // invalidateAll they are 2, and 2 & 3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
            if (color != null) {
                colorColor = color.getColor();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            View view = this.squareLayout;
            // The Kotlin check throws if squareLayout is null, before any colour is applied.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
            view.setBackgroundColor(colorColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the id of the color variable
        if (BR.color == variableId) {
            setColor((ThemeColor) variable);
        } else {
            // False tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setColor(ThemeColor color) {
        this.mColor = color;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
        requestRebind();
    }

    /**
     * All bits stay set until the constructor's invalidateAll writes 2.
     */
    public long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
