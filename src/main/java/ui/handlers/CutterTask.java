/*
 * Runnable for Mp3CutterActivity that acts by kind. Kind 0 refreshes the display, and kind 1
 * writes the recording time into the timer text as minutes and seconds. Kind 2 and any other value
 * finish opening the sound file.
 */
package ui.handlers;

import android.widget.TextView;

import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

import java.util.Arrays;

public final class CutterTask implements Runnable {
    public final int kind;

    public final Mp3CutterActivity activity;

    public CutterTask(Mp3CutterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                Mp3CutterActivity recordAudioActivity0 = this.activity;
                recordAudioActivity0.updateDisplay();
                return;
            case 1:
                Mp3CutterActivity cutActivity2 = this.activity;
                // recordingTime is in seconds, e.g. 125.5 gives minutes 2 and a remainder of 5.5,
                // formatted as 2:05.50.
                double recordingTime = cutActivity2.recordingTime;
                double secondsPerMinute = 60;
                // The int cast truncates, so only whole minutes are kept and the rest stays in the
                // seconds part.
                int minutes = (int)(recordingTime / secondsPerMinute);
                double wholeMinutes = minutes * 60;
                TextView timerView = cutActivity2.timerTextView;
                // The timer view must be bound; checkNotNull throws otherwise.
                kotlin.jvm.internal.Intrinsics.checkNotNull(timerView);
                // minutes:seconds with two decimals
                String text = String.format("%d:%05.2f",
                        Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Float.valueOf((float) (recordingTime - wholeMinutes))}, 2));
                timerView.setText(text);
                return;
            case 2:
                Mp3CutterActivity cutActivity1 = this.activity;
                Mp3CutterActivity.finishOpeningSoundFile(cutActivity1);
                return;
            default:
                Mp3CutterActivity cutActivity3 = this.activity;
                Mp3CutterActivity.finishOpeningSoundFile(cutActivity3);
                return;
        }
    }
}
