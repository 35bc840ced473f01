/*
 * Binding for a video controls overlay built on SimpleBaseBinding. mapBindings finds seven views
 * by id into slots 1 to 7 of an 8-slot array, with the root constraint layout in slot 0. The
 * constructor casts each slot to its view type, clears the root's tag and registers the binding on
 * the root. Binding passes then only set and clear the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public final class VideoControlsBindingImpl extends SimpleBaseBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each id gets a fixed slot, and the casts below assume these types; for example slot 6
        // must be a Button and slot 3 a ProgressBar, or a ClassCastException is thrown.
        VIEW_IDS.put(R.id.panel, 1);
        VIEW_IDS.put(R.id.text_text1, 2);
        VIEW_IDS.put(R.id.progressbar, 3);
        VIEW_IDS.put(R.id.video_current_time, 4);
        VIEW_IDS.put(R.id.video_duration, 5);
        VIEW_IDS.put(R.id.play_pause_button, 6);
        VIEW_IDS.put(R.id.enter_exit_fullscreen_button, 7);
    }

    public VideoControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 for the root, 1 to 7 for the views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private VideoControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] rootElements) {
        // The base class receives only the component and the root view.
        super(bindingComponent, root);
        Button enterExitFullscreenButton = (Button) rootElements[7];
        
        View panel = (View) rootElements[1];
        Button playPauseButton = (Button) rootElements[6];
        ProgressBar progressbar = (ProgressBar) rootElements[3];
        TextView textText1 = (TextView) rootElements[2];
        TextView videoCurrentTime = (TextView) rootElements[4];
        TextView videoDuration = (TextView) rootElements[5];
        androidx.constraintlayout.widget.ConstraintLayout mboundView0 = (ConstraintLayout) rootElements[0];
        mboundView0.setTag(null);

        // Registering under R.id.dataBinding lets DataBindingUtil.getBinding return this instance
        // for the root.
        root.setTag(R.id.dataBinding, this);
        // Called last, so the first pass is scheduled only once everything is mapped.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags ends the pass; no view is written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
