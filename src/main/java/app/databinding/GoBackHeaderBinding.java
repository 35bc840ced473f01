/*
 * Binds the go-back header layout. mapBindings collects three slots, and the root LinearLayout and
 * the title TextView are passed to BaseGoBackHeaderBinding. The binding pass only clears dirty
 * flags, since no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class GoBackHeaderBinding extends BaseGoBackHeaderBinding {

    /**
     * Maps the arrow image id to slot 1 and the title id to slot 2; slot 1 is collected but not
     * stored in a field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray bindingComponent = new SparseIntArray();
        sViewsWithIds = bindingComponent;
        bindingComponent.put(R.id.gbl_go_back_arrow_img, 1);
        sViewsWithIds.put(R.id.gbl_go_back_title_txt, 2);
    }
    public long mDirtyFlags = -1L;

    public GoBackHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GoBackHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself, cast to LinearLayout.
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Clearing the tag removes the marker the inflated layout used to identify bound views.
        this.headerLayout.setTag(null);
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
        // Nothing is included, so only this binding's own flags decide.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
