/*
 * Handles a dialog press for the cutter activity. Mode 0 only clears its recording flag, while any
 * other mode makes the saved file the default alarm sound, shows a confirmation and finishes the
 * activity.
 */
package ui.handlers;

import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

/**
 * Click listener of {@link Mp3CutterActivity} that can set the saved file as the default alarm
 */
public final class Mp3CutterAlarmClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Mp3CutterActivity activity;

    public Mp3CutterAlarmClickListener(
            Mp3CutterActivity activity,
            int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Unlike the other branch, mode 0 leaves the activity open.
                activity.keepRecording = false;
                return;
            default: {
                Uri savedFileUri = activity.savedFileUri;
                // With no saved file the default alarm is left unchanged, yet the message and
                // finish below still run.
                if (savedFileUri != null) {
                    RingtoneManager.setActualDefaultRingtoneUri(activity.activity, RingtoneManager.TYPE_ALARM, savedFileUri);
                }
                // The message is the alarm type label and the save-success text joined by one
                // space.
                activity.showMessage(activity.getString(R.string.type_alarm) + " " + activity.getString(R.string.save_success_message));
                activity.finish();
                return;
            }
        }
    }
}
