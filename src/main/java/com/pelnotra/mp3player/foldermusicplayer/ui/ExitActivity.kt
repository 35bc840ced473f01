package com.pelnotra.mp3player.foldermusicplayer.ui

import android.app.Activity
import android.os.Bundle

/**
 * Started when the player service stops for good: it closes the app's task at once.
 */
class ExitActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This also drops the task from the recent apps list.
        finishAndRemoveTask()
    }
}
