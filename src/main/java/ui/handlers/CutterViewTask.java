/*
 * Runnable that performs a view update on Mp3CutterActivity chosen by kind. Kind 0 marks the end
 * marker visible and fully opaque. Kinds 1 and 2, and any value above 3, copy the activity's
 * caption into the binding's infoText, and kind 3 shows the no_unique_filename error.
 */
package ui.handlers;

import android.view.View;
import android.widget.TextView;

import app.databinding.BaseAudioCutterBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

public final class CutterViewTask implements Runnable {
    public final int kind;

    public final Mp3CutterActivity activity;

    public CutterViewTask(Mp3CutterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseAudioCutterBinding binding;
        View overlay;
        switch(this.kind) {
            case 0:
                Mp3CutterActivity recordAudioActivity2 = this.activity;
                // The flag is set before the null check, so it stays true even if the marker is
                // missing and checkNotNull throws.
                recordAudioActivity2.endMarkerVisible = true;
                overlay = recordAudioActivity2.endMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNull(overlay);
                overlay.setAlpha(1.0F);
                return;
            case 1:
                Mp3CutterActivity cutActivity = this.activity;
                // A null binding or a null infoText makes this case a no-op rather than an error.
                binding = cutActivity.binding;
                TextView textView = null;
                if (binding != null) {
                    textView = binding.infoText;
                }
                if (textView != null) {
                    // caption is read when the task runs, so the caption current at that moment is
                    // shown, not the one from when it was posted.
                    textView.setText(cutActivity.caption);
                }
                return;
            case 2:
                Mp3CutterActivity recordAudioActivity = this.activity;
                binding = recordAudioActivity.binding;
                TextView recordTextView = null;
                if (binding != null) {
                    recordTextView = binding.infoText;
                }
                if (recordTextView != null) {
                    // Same null-tolerant caption update as case 1.
                    recordTextView.setText(recordAudioActivity.caption);
                }
                return;
            case 3:
                Mp3CutterActivity recordAudioActivity1 = this.activity;
                // The exception is created here only to carry a stack trace to showErrorMessage.
                Exception exception = new Exception();
                recordAudioActivity1.showErrorMessage(R.string.no_unique_filename, exception);
                return;
            // The default branch repeats the caption update of cases 1 and 2.
            default:
                Mp3CutterActivity cutActivity3 = this.activity;
                binding = cutActivity3.binding;
                TextView writeTextView = null;
                if (binding != null) {
                    writeTextView = binding.infoText;
                }
                if (writeTextView != null) {
                    writeTextView.setText(cutActivity3.caption);
                }
        }
    }
}
