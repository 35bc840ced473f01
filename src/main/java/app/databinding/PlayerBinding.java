/*
 * Binds the player layout. mapBindings places the playerView, textureview and position_textview
 * ids in slots 1 to 3; the PlayerView in slot 1 is passed up to PlayerBaseBinding, and the
 * RelativeLayout in slot 0 is untagged. The other two mapped views are not kept. Nothing is
 * data-bound, so the dirty flag only tracks whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelnotra.mp3player.foldermusicplayer.R;

public final class PlayerBinding extends PlayerBaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.playerView, 1);
        viewIds.put(R.id.textureview, 2);
        viewIds.put(R.id.position_textview, 3);
    }

    /**
     * Begins at -1, so hasPendingBindings is true before the first executeBindings.
     */
    public long dirtyFlags = -1L;

    // Maps the layout's views once, then hands them to the private constructor.
    public PlayerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private PlayerBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // This cast must match the view type behind the playerView id in the layout; otherwise
        // construction fails with a ClassCastException.
        super(bindingComponent, root, (PlayerView) bindings[1]);

        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
