/*
 * Binds a layout whose only bound view is a progress bar. There are no variables, so the dirty
 * flag only records whether the single binding pass has run yet.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class ProgressBarBindingImpl extends ProgressBarBinding {

    public long dirtyFlags = -1L;

    public ProgressBarBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a one-slot array, and slot 0 holds the progress bar, which is cast
        // directly.
        super(bindingComponent, root,
                (ProgressBar) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1 is the single full-rebind bit.
                dirtyFlags = 1;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind; clearing the flag is what makes hasPendingBindings return
        // false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
