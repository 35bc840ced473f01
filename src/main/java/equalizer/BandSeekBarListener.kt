/*
 * Forwards a seek bar's progress to one equalizer band, offsetting it by the activity's minimum
 * band level.
 */
package equalizer

import android.widget.SeekBar
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer.EqualizerActivity

class BandSeekBarListener(private val activity: EqualizerActivity, private val band: Short) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress 0 maps to minBandLevel, so a minimum of -1500 and progress 300 set level -1200;
        // nothing happens while service or equalizer is null.
        activity.service?.equalizer?.setBandLevel(band, (progress + activity.minBandLevel).toShort())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
