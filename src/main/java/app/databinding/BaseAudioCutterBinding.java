/*
 * Holds the typed views of the audio cutter screen, filled once by the subclass constructor from
 * the slots mapBindings collected.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.MarkerView;

public abstract class BaseAudioCutterBinding extends ViewDataBinding {

    public final LinearLayout bottomLayout;
    public final ImageView rewindImage;
    public final ImageView playImage;
    public final ImageView forwardImage;
    /**
     * Binding of the included background layout; the subclass registers it as a contained binding
     * and forwards rebinds to it.
     */
    public final BaseImageBinding backgroundImage;
    public final MarkerView startMarker;
    public final TextView infoText;
    public final MarkerView endMarker;
    public final RelativeLayout subLayout;

    public BaseAudioCutterBinding(Object bindingComponent, View root, LinearLayout bottomLayout, ImageView rewindImage, ImageView playImage, ImageView forwardImage, BaseImageBinding backgroundImage, MarkerView startMarker, TextView infoText, MarkerView endMarker, RelativeLayout subLayout) {
        // The 1 tells ViewDataBinding how many local observable fields to reserve listener slots
        // for.
        super(bindingComponent, root, 1);
        this.bottomLayout = bottomLayout;
        this.rewindImage = rewindImage;
        this.playImage = playImage;
        this.forwardImage = forwardImage;
        this.backgroundImage = backgroundImage;
        this.startMarker = startMarker;
        this.infoText = infoText;
        this.endMarker = endMarker;
        this.subLayout = subLayout;
    }
}
