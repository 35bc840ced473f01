/*
 * Reacts to a cutter dialog press while ignoring which button was pressed. Mode 0 makes the saved
 * file the default notification sound, shows a confirmation and finishes the activity, while any
 * other mode just finishes it.
 */
package ui.handlers;

import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

/**
 * Click listener of {@link Mp3CutterActivity} that can set the saved file as the default notification sound
 */
public final class Mp3CutterNotificationClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Mp3CutterActivity activity;

    public Mp3CutterNotificationClickListener(
            Mp3CutterActivity activity,
            int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                Uri savedFileUri = activity.savedFileUri;
                // A null URI skips only the system setting; the message and finish still follow.
                if (savedFileUri != null) {
                    RingtoneManager.setActualDefaultRingtoneUri(activity.activity, RingtoneManager.TYPE_NOTIFICATION, savedFileUri);
                }
                // The message is the notification type label, a space, then the shared
                // save-success text.
                activity.showMessage(activity.getString(R.string.type_notification) + " " + activity.getString(R.string.save_success_message));
                activity.finish();
                return;
            }
            default:
                activity.finish();
                return;
        }
    }
}
