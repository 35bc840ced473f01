/*
 * Concrete binding for the equalizer screen. The public constructor has
 * ViewDataBinding.mapBindings collect 17 slots, placing views by id through sViewsWithIds and the
 * included background layout's binding through sIncludes, and the private constructor casts those
 * slots into the base class fields. It owns no variables, so its work is keeping its dirty flags
 * and driving the included backgroundImage binding: invalidateAll and hasPendingBindings both
 * consult that child, and executeBindings clears its own flags and then runs the child's pending
 * bindings.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

@SuppressWarnings("all")
public final class EqualizerLayoutBinding extends EqualizerLayoutBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots match the count given to mapBindings; slot 1 is the parent of the
        // include, and the include's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"background_image_layout"}, new int[] {4}, new int[] {R.layout.background_image_layout});
        // Each entry maps a view id to its slot in the bindings array, e.g. R.id.ae_volume_sb is
        // stored at bindings[8], which becomes volumeSeekBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ae_bg_lay, 5);
        sViewsWithIds.put(com.pelnotra.mp3player.foldermusicplayer.R.id.spinner, 6);
        sViewsWithIds.put(R.id.ae_volume_label, 7);
        sViewsWithIds.put(R.id.ae_volume_sb, 8);
        sViewsWithIds.put(R.id.ae_bass_boost_label, 9);
        sViewsWithIds.put(R.id.ae_bass_boost_sb, 10);
        sViewsWithIds.put(R.id.ae_reverb_3d_label, 11);
        sViewsWithIds.put(R.id.ae_reverb_3d_sb, 12);
        sViewsWithIds.put(R.id.ae_equalizer_lay, 13);
        sViewsWithIds.put(R.id.controllerBass, 14);
        sViewsWithIds.put(R.id.controllerVolume, 15);
        sViewsWithIds.put(R.id.controller3D, 16);
    }

    public EqualizerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EqualizerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor; slots 0, 1, 3 and 5 are not passed on,
        // and rviewVolume comes from slot 2, which has no id entry.
        super(bindingComponent, root, (android.widget.TextView) bindings[9],
            (android.widget.SeekBar) bindings[10],
            (android.widget.LinearLayout) bindings[13],
            (android.widget.TextView) bindings[11],
            (android.widget.SeekBar) bindings[12],
            (android.widget.TextView) bindings[7],
            (android.widget.SeekBar) bindings[8],
            (BaseImageBinding) bindings[4],
            (com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer.AnalogController) bindings[16],
            (com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer.AnalogController) bindings[14],
            (com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer.AnalogController) bindings[15],
            (android.widget.Spinner) bindings[6],
            (android.widget.RelativeLayout) bindings[2]
            );
        // links the included layout's binding to this one
        ViewDataBinding backgroundBinding = this.backgroundImage;
        if (backgroundBinding != null) {
            setContainedBinding(backgroundBinding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        // Slot 3 may be null; its tag is cleared only when present.
        Object includedView = bindings[3];
        if (includedView != null) {
            ((View) includedView).setTag(null);
        }
        // rviewVolume is slot 2, a tag-located view, so its tag is cleared like those of slots 0
        // and 1.
        rviewVolume.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) is set, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        this.backgroundImage.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole local work; the child's views are updated through
            // executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(backgroundImage);
    }
    /**
     * The all-ones start is replaced by 0x2 when the constructor calls invalidateAll, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
