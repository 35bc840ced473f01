package com.pelnotra.mp3player.foldermusicplayer.view_model

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.DialogEventCallbacks
import app.ui.listeners.DialogClickListener
import app.ui.listeners.DialogTypeClickListener
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Picks a picture from the camera (source 1, result code 1) or the gallery (source 2, result code
 * 2). A picture picked for the background is compressed and saved (applyBackgroundImage), and its
 * path is posted to messageData.
 */
class ImagePickerViewModel(application: Application) : AndroidViewModel(application) {
    /** The saved background picture's path, posted after each change. */
    val messageData: MutableLiveData<String?> = MutableLiveData()

    /** The picture picked last; for the camera, the file it writes to. */
    var imageUri: Uri? = null
    var isCropping = false

    /** Whether the next picture is for the background. */
    var isBackground = false

    fun launchImagePicker(activity: Activity, source: Int) {
        if (source == 1) {
            // Every camera shot reuses this one cache file.
            val file = File(activity.cacheDir, "camera_image.jpg")
            // Kept here because, with EXTRA_OUTPUT, the camera writes to this file and its result
            // need not carry a uri.
            imageUri = AppUtils.getFileUri(activity, file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            // Lets the camera app write to this uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.startActivityForResult(intent, 1)
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            activity.startActivityForResult(intent, 2)
        }
    }

    /** source 0 is the camera's result, 1 the gallery's. */
    fun handleActivityResult(source: Int, activity: Activity, data: Intent?) {
        // The camera branch reads the uri saved at launch. The gallery branch reads the returned
        // intent, and a null uri stops here.
        val uri = if (source == 0) imageUri else data?.data
        uri ?: return
        // Remembered even when the picture is not for the background.
        imageUri = uri
        if (isBackground) {
            // Decoding and writing the file happen on IO. The coroutine is cancelled when the view
            // model is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                applyBackgroundImage(activity, uri, this@ImagePickerViewModel)
            }
        }
    }

    /**
     * Asks where the picture comes from: the positive button (camera) confirms, the negative one
     * (gallery) is the secondary action and the neutral one (remove) the plain action.
     */
    fun showOpenCameraGalleryDialog(
        activity: Activity, title: String, message: String, cameraText: String, galleryText: String,
        removeText: String, type: DialogTypeEnum
    ) {
        // The activity must implement DialogEventCallbacks, or this cast throws
        // ClassCastException.
        val callbacks = activity as DialogEventCallbacks
        AppUtils.createAlertDialogBuilder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(cameraText, DialogClickListener(callbacks, type, null))
            .setNegativeButton(galleryText, DialogTypeClickListener(callbacks, type))
            .setNeutralButton(removeText) { dialog, _ -> callbacks.onDialogAction(dialog, type) }
            .show()
    }
}
