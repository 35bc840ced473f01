/*
 * Compresses a picked image, saves its file Uri string under the "background_image" preference,
 * and resets "theme_position" to 0. It then clears the picker's isBackground flag and, on the main
 * thread, republishes the stored path through postBackgroundImagePath.
 */
package com.pelnotra.mp3player.foldermusicplayer.view_model

import android.app.Activity
import android.net.Uri

import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.utils.CompressBGImageWithoutLoseQuality

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

suspend fun applyBackgroundImage(
    activity: Activity,
    uri: Uri,
    message: ImagePickerViewModel
) {
    val compressedImagePath = CompressBGImageWithoutLoseQuality(activity).compressImage(uri)
    // A blank compression result or a null file Uri ends the function without touching preferences
    // or the view model.
    if (AppUtils.isNotBlankString(compressedImagePath)) {
        val file = File(compressedImagePath)
        val fileUri = AppUtils.getFileUri(activity, file)
        if (fileUri != null) {
            AppPreferences.putString(activity, "background_image", fileUri.toString())
            AppPreferences.putInt(activity, "theme_position", 0)
            message.isBackground = false

            // Update the messageData LiveData on the main thread
            withContext(Dispatchers.Main) {
                postBackgroundImagePath(message, activity)
            }
        }
    }
}
