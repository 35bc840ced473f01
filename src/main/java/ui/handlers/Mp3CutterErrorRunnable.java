package ui.handlers;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

/**
 * Shows the read, record or write error of {@link Mp3CutterActivity}
 */
public final class Mp3CutterErrorRunnable implements Runnable {
    public final Exception error;
    public final Mp3CutterActivity activity;
    /**
     * Picks the message: 0 is a read error, 1 a record error, and any other value a write error.
     * The exception is passed on to showErrorMessage unchanged.
     */
    public final int errorMode;

    public Mp3CutterErrorRunnable(Mp3CutterActivity activity, Exception error,int errorMode) {
        this.errorMode=errorMode;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        switch (errorMode){
            case 0: {
                CharSequence text = activity.getResources().getText(R.string.read_error);
                activity.showErrorMessage(error, text);
                return;
            }
            case 1: {
                CharSequence text = activity.getResources().getText(R.string.record_error);
                activity.showErrorMessage(error, text);
                return;
            }
            default: {
                CharSequence text = activity.getResources().getText(R.string.write_error);
                activity.showErrorMessage(error, text);
                return;
            }
        }
    }
}
