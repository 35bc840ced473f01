/*
 * Runnable for Mp3CutterActivity chosen by kind. Kind 0 marks the start marker visible and makes
 * it fully opaque. Kind 1 shows the record_error message, and any other value shows the
 * no_unique_filename error.
 */
package ui.handlers;

import android.view.View;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

public final class CutterUiTask implements Runnable {
    public final int kind;

    public final Mp3CutterActivity activity;

    public CutterUiTask(Mp3CutterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                Mp3CutterActivity cutActivity0 = this.activity;
                // The flag is set before the view check, so it stays true even if checkNotNull
                // then throws on a missing marker.
                cutActivity0.startMarkerVisible = true;
                View marker = cutActivity0.startMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNull(marker);
                marker.setAlpha(1.0F);
                return;
            case 1:
                Mp3CutterActivity recordAudioActivity1 = this.activity;
                // The exception is created here and carries only this point's stack trace to
                // showErrorMessage.
                Exception exception = new Exception();
                CharSequence message = recordAudioActivity1.getResources().getText(R.string.record_error);
                recordAudioActivity1.showErrorMessage(exception, message);
                return;
            default:
                Mp3CutterActivity recordAudioActivity2 = this.activity;
                Exception writeException = new Exception();
                // Uses the overload that takes a resource id first and then the exception, unlike
                // case 1.
                recordAudioActivity2.showErrorMessage(R.string.no_unique_filename, writeException);
                return;
        }
    }
}
