/*
 * Binds the audio cutter layout to typed view fields. The static tables tell mapBindings which
 * views to collect into a 16-slot array. The private constructor hands those slots to
 * BaseAudioCutterBinding and registers the included background-image binding as a child. No
 * variables are bound, so executeBindings only clears the dirty flags and forwards the pass to the
 * included binding. invalidateAll and hasPendingBindings likewise combine this binding's own flags
 * with the child's state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.MarkerView;

public final class AudioCutterBinding extends BaseAudioCutterBinding {

    /**
     * Declares that the view in slot 1 holds one include, background_image_layout, whose binding
     * lands in slot 4 of the array mapBindings returns.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps view ids to array slots 5 through 15, so mapBindings can place views that it finds by
     * id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        IncludedLayouts bindingComponent = new IncludedLayouts(16);
        includes = bindingComponent;
        bindingComponent.setIncludes(1,
                new String[]{"background_image_layout"},
                new int[]{4},
                new int[]{R.layout.background_image_layout});
        SparseIntArray bindingComponent2 = new SparseIntArray();
        sViewsWithIds = bindingComponent2;
        bindingComponent2.put(R.id.amc_sub_layout, 5);
        sViewsWithIds.put(R.id.waveform, 6);
        sViewsWithIds.put(R.id.startmarker, 7);
        sViewsWithIds.put(R.id.endmarker, 8);
        sViewsWithIds.put(com.pelnotra.mp3player.foldermusicplayer.R.id.info, 9);
        sViewsWithIds.put(R.id.amc_bottom_lay, 10);
        sViewsWithIds.put(R.id.amc_rwd_img, 11);
        sViewsWithIds.put(R.id.amc_play_img, 12);
        sViewsWithIds.put(R.id.amc_fwd_img, 13);
        sViewsWithIds.put(R.id.amc_mark_start_edt, 14);
        sViewsWithIds.put(R.id.amc_mark_end_edt, 15);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * binding pass.
     */
    public long mDirtyFlags = -1L;

    public AudioCutterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the 16 slots that the private constructor reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }

    private AudioCutterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed by position, following the base parameter order: slot 11 (amc_rwd_img) is
        // rewindImage and 13 (amc_fwd_img) forwardImage, 7 (startmarker) startMarker and 8
        // (endmarker) endMarker.
        super(bindingComponent, root, (LinearLayout) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (BaseImageBinding) bindings[4], (MarkerView) bindings[7], (TextView) bindings[9], (MarkerView) bindings[8], (RelativeLayout) bindings[2]);
        // The child is registered with setContainedBinding only when the include was found, which
        // links its lifecycle to this binding.
        ViewDataBinding binding = this.backgroundImage;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Slot 3 may be empty, so its tag is cleared only when a view was collected there.
        Object view3 = bindings[3];
        if (view3 != null) {
            ((View) view3).setTag(null);
        }
        this.subLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return this instance
        // for the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the child runs, so an invalidate that
            // arrives during the pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(backgroundImage);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included background binding counts as pending for this binding too.
        return backgroundImage.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the child as well means the single rebind requested below refreshes both
        // layouts.
        backgroundImage.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
