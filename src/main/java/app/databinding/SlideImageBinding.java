package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

/**
 * Binding for a layout whose root is a RelativeLayout holding two image views. It has no
 * variables, so the only dirty bit is the one invalidateAll() sets.
 */
public final class SlideImageBinding extends BaseImageRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sl_img, 1);
        sViewsWithIds.put(R.id.sl_add_img, 2);
    }


    public SlideImageBinding(DataBindingComponent component, View root) {
        // Three slots: the root at 0, then sl_img at 1 and sl_add_img at 2, as the sViewsWithIds
        // table maps them.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private SlideImageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (RelativeLayout) bindings[0]);
        // Every bit is set until invalidateAll() narrows the flags to the single bit this layout uses.
        mDirtyFlags = -1L;
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() sets the dirty flag and calls requestRebind(), so the first bind is scheduled from the
        // constructor.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
