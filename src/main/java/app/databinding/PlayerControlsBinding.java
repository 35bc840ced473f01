/*
 * Binds a player control layout whose ids follow ExoPlayer's exo_ naming, such as exo_play,
 * exo_pause and exo_progress. mapBindings locates ten of them in slots 1 to 10 of an eleven-slot
 * array, but only slot 0 is used after that. The constructor untags slot 0, registers the binding
 * on the root and requests a first rebind. No variables exist, so executeBindings just clears the
 * flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class PlayerControlsBinding extends BaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.exo_prev, 1);
        viewIds.put(R.id.exo_shuffle, 2);
        viewIds.put(R.id.exo_play, 3);
        viewIds.put(R.id.exo_pause, 4);
        viewIds.put(R.id.exo_repeat_toggle, 5);
        viewIds.put(R.id.exo_next, 6);
        viewIds.put(R.id.exo_vr, 7);
        viewIds.put(R.id.exo_position, 8);
        viewIds.put(R.id.exo_progress, 9);
        viewIds.put(R.id.exo_duration, 10);
    }

    public long dirtyFlags = -1L;

    // Maps the layout's views once, then hands them to the private constructor.
    public PlayerControlsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 0xb is eleven: slot 0 plus the ten ids mapped to 1–10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0xb, null, viewIds));
    }

    private PlayerControlsBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root);

        // Slot 0 is cast only to View, so any view type there is accepted, unlike the other
        // bindings here that cast it to a specific layout class.
        View constraintLayout = (View) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(com.pelnotra.mp3player.foldermusicplayer.R.id.dataBinding, this);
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
