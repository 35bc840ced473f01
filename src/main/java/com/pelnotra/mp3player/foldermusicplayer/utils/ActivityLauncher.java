package com.pelnotra.mp3player.foldermusicplayer.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands over from a launch-only screen: starts the next screen and closes the current one, so back
 * does not return to it.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // Called after startActivity, so the intent is already handed over when this screen
        // closes.
        activity.finish();
    }
}
