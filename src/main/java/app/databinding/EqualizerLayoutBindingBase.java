/*
 * Abstract binding that holds the equalizer screen's views as final fields: three label and
 * SeekBar pairs, three AnalogController controls, a Spinner, the equalizer LinearLayout, the
 * RelativeLayout rviewVolume, and the BaseImageBinding of an included background layout.
 * EqualizerLayoutBinding locates these and passes them to the constructor, which only stores them,
 * while the binding logic lives in that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer.AnalogController;

@SuppressWarnings("all")
public abstract class EqualizerLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bassBoostLabel;
    @NonNull
    public final android.widget.SeekBar bassBoostSeekBar;
    @NonNull
    public final android.widget.LinearLayout equalizerLayout;
    @NonNull
    public final android.widget.TextView reverb3DLabel;
    @NonNull
    public final android.widget.SeekBar reverb3DSeekBar;
    @NonNull
    public final android.widget.TextView volumeLabel;
    @NonNull
    public final android.widget.SeekBar volumeSeekBar;
    /**
     * A nested binding rather than a view; the subclass registers it as a contained binding and
     * forwards invalidation and execution to it.
     */
    @NonNull
    public final BaseImageBinding backgroundImage;
    @NonNull
    public final AnalogController controller3D;
    @NonNull
    public final AnalogController controllerBass;
    @NonNull
    public final AnalogController controllerVolume;
    @NonNull
    public final android.widget.Spinner spinner;
    @NonNull
    public final android.widget.RelativeLayout rviewVolume;
    public EqualizerLayoutBindingBase(Object _bindingComponent, View _root, android.widget.TextView bassBoostLabel, android.widget.SeekBar bassBoostSeekBar, android.widget.LinearLayout equalizerLayout, android.widget.TextView reverb3DLabel, android.widget.SeekBar reverb3DSeekBar, android.widget.TextView volumeLabel, android.widget.SeekBar volumeSeekBar, BaseImageBinding backgroundImage, AnalogController controller3D, AnalogController controllerBass, AnalogController controllerVolume, android.widget.Spinner spinner, android.widget.RelativeLayout rviewVolume
        ) {
        // The 1 tells ViewDataBinding to reserve one observable local field slot, although the
        // subclass's onFieldChange returns false for every change.
        super(_bindingComponent, _root, 1);
        this.bassBoostLabel = bassBoostLabel;
        this.bassBoostSeekBar = bassBoostSeekBar;
        this.equalizerLayout = equalizerLayout;
        this.reverb3DLabel = reverb3DLabel;
        this.reverb3DSeekBar = reverb3DSeekBar;
        this.volumeLabel = volumeLabel;
        this.volumeSeekBar = volumeSeekBar;
        this.backgroundImage = backgroundImage;
        this.controller3D = controller3D;
        this.controllerBass = controllerBass;
        this.controllerVolume = controllerVolume;
        this.spinner = spinner;
        this.rviewVolume = rviewVolume;
    }

}
