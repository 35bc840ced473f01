/*
 * Binds a layout whose only tracked view is an ImageView, collected as slot 0 by mapBindings and
 * exposed through BaseImageBinding.imageView; with no variables, a binding pass just clears the
 * dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class BackgroundImageBinding extends BaseImageBinding {

    public BackgroundImageBinding(DataBindingComponent bindingComponent, View root) {

        // With one slot and no include or id tables, the root itself is slot 0, so it is cast
        // straight to ImageView.
        super(bindingComponent, root, (ImageView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
