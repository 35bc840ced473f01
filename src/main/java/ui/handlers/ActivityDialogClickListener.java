/*
 * Handles a dialog button press by acting on the activity given at construction. The action comes
 * from a fixed mode number, not from which button was pressed.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

/**
 * Dialog click listener of activity
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public ActivityDialogClickListener(BaseActivity activity,int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored. Modes 0 and 1 require an Mp3CutterActivity and every
        // other value a MainActivity, or the cast throws ClassCastException.
        switch (mode){
            case 0: {
                final Mp3CutterActivity mp3CuttActivity = (Mp3CutterActivity) this.activity;
                mp3CuttActivity.finish();
                return;
            }
            case 1: {
                final Mp3CutterActivity mp3CuttActivity = (Mp3CutterActivity) this.activity;
                // Mode 1 only sets the two flags and does not finish the activity itself.
                mp3CuttActivity.keepRecording = false;
                mp3CuttActivity.shouldFinish = true;
                return;
            }
            default: {
                final MainActivity mainActivity = (MainActivity) activity;
                mainActivity.finish();
                return;
            }
        }
    }
}
