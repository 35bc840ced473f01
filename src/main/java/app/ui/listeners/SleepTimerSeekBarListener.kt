/*
 * Turns seek bar progress into a sleep timer length in minutes and a matching label. Both are
 * written into shared references that the caller owns, and the label is also shown in the elapsed
 * time view of the player controls binding.
 */
package app.ui.listeners

import android.widget.SeekBar
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import app.databinding.PlayerControlsBaseBinding
import kotlin.jvm.internal.Ref

class SleepTimerSeekBarListener(
    private val minutes: Ref.IntRef,
    private val label: Ref.ObjectRef<String>,
    private val activity: BaseActivity,
    private val labelView: Ref.ObjectRef<PlayerControlsBaseBinding>
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 0 is raised to 1 minute, so the timer is never zero. For example, progress 0
        // stores 1 and progress 15 stores 15.
        if (progress == 0) {
            minutes.element = 1
        } else {
            minutes.element = progress
        }
        seekBar?.progress = progress

        label.element = activity.getString(R.string.stop_after) + " " + minutes.element + " " + activity.getString(
                R.string.minutes
            )
        labelView.element?.elapsedTimeView?.text = label.element
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
