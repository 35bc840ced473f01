/*
 * Binds the language list screen, whose layout includes background_image_layout inside the view at
 * slot 1. mapBindings fills six slots, with the included binding in slot 4 and the RecyclerView in
 * slot 5. The constructor links that child binding, untags the container views and marks
 * everything dirty. The child is carried through the cycle: invalidateAll invalidates it too,
 * executeBindings runs its pending work, and hasPendingBindings reports its state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class LanguageListBinding2 extends SettingsListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 contains one include; its binding is built from
        // background_image_layout and stored in slot 4.
        LanguageListBinding2.sIncludes.setIncludes(0x1, new String[]{"background_image_layout"}, new int[]{0x4}, new int[]{R.layout.background_image_layout});

        viewIds = new SparseIntArray();
        LanguageListBinding2.viewIds.put(R.id.ast_lang_rec_view, 0x5);
    }

    public long dirtyFlags = -1L;

    // Maps the layout's views once, then hands them to the private constructor.
    public LanguageListBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x6, sIncludes, viewIds));
    }

    private LanguageListBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[0x5], (BaseImageBinding) bindings[0x4], (RelativeLayout) bindings[0x2]);
        // Links the included background image back to this binding.
        ViewDataBinding backgroundImage = this.backgroundImage;
        if (backgroundImage != null) {
            setContainedBinding(backgroundImage);
        }
        ((ConstraintLayout) bindings[0x0]).setTag(null);
        ((RelativeLayout) bindings[0x1]).setTag(null);
        // Slot 3 has no viewIds entry, so it is filled only if the layout tags such a view; the
        // null check skips it otherwise.
        Object includedView = bindings[0x3];
        if (includedView != null) {
            ((View) includedView).setTag(null);
        }
        this.rootContainer.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0l;
        }
        // Runs the included binding's pending work right after this binding's flags are cleared,
        // so both settle in one pass.
        executeBindingsOn(backgroundImage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than 0x1; any non-zero value is enough to make
            // hasPendingBindings true.
            dirtyFlags = 0x2l;
        }

        backgroundImage.invalidateAll();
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
