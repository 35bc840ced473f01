/*
 * Reads the "background_image" preference and assigns it to the picker view model's messageData. A
 * null activity or a missing key assigns null.
 */
package com.pelnotra.mp3player.foldermusicplayer.view_model

import android.app.Activity

import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences

fun postBackgroundImagePath(message: ImagePickerViewModel, activity: Activity?) {
    var backgroundPath: String? = null

    if (activity != null) {
        val prefs = AppPreferences.preferences(activity)
        val path = prefs.getString("background_image", null)
        backgroundPath = path
    }

    message.messageData.value = backgroundPath
}
