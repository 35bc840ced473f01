/*
 * Reacts to a cutter dialog press by mode. Mode 0 makes the saved file the default ringtone,
 * reports success and finishes the activity, while every other mode only finishes it.
 */
package ui.handlers;

import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

/**
 * Dialog click listener of {@link Mp3CutterActivity}
 */
public final class Mp3CutterDialogClickListener implements DialogInterface.OnClickListener{
    public final int mode;
    public final Mp3CutterActivity activity;

    public Mp3CutterDialogClickListener (Mp3CutterActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode){
            case 0: {
                // sets the saved file as the default ringtone
                Uri savedFileUri = activity.savedFileUri;
                if (savedFileUri != null) {
                    // activity.activity is passed as the Context through which the ringtone
                    // manager writes the system setting.
                    RingtoneManager.setActualDefaultRingtoneUri(activity.activity, RingtoneManager.TYPE_RINGTONE, savedFileUri);
                }
                // This runs even when no URI was saved, so the success text is shown either way.
                String message = activity.getString(R.string.default_ringtone_success_message);
                activity.showMessage(message);
                activity.finish();
                return;
            }
            // Mode 1 and the default branch behave identically.
            case 1:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
