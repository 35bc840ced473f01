package ui.handlers;

import android.content.DialogInterface;

import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

/**
 * Cancel listener of {@link Mp3CutterActivity}: stops loading and marks the activity to finish
 */
public final class Mp3CutterCancelListener implements DialogInterface.OnCancelListener {
    public final Mp3CutterActivity activity;

    @Override
    public void onCancel(DialogInterface dialog){
        // Only sets flags; nothing is stopped or finished directly from this callback.
        activity.keepLoading = false;
        activity.shouldFinish = true;
    }

    public Mp3CutterCancelListener(Mp3CutterActivity activity) {
        this.activity = activity;
    }
}
