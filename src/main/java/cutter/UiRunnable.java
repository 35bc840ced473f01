package cutter;

import android.app.ProgressDialog;

import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

/**
 * Shows the load progress of {@link Mp3CutterActivity} (loadProgress, 0 to 1) on its progress
 * dialog; run on the UI thread.
 */
public final class UiRunnable implements Runnable {
    public final Mp3CutterActivity activity;
    public final int kind;

    public UiRunnable(Mp3CutterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProgressDialog dialog = activity.progressDialog;
        // While there is no dialog, the update is skipped.
        if (dialog != null) {
            // Example: max 100 and loadProgress 0.37 give 37. The cast truncates and does not
            // round.
            dialog.setProgress((int) (dialog.getMax() * activity.loadProgress));
        }
    }
}
