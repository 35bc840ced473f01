/*
 * Runs one step of the cutter's storage and contacts setup, chosen by the message's arg1. Step 0
 * checks the external storage state, then calls requestWriteSettings with code 12 and calls
 * onStorageReady only when that returns true. Step 1 makes sure both contacts permissions are
 * granted before opening the contact chooser for the saved file. Value 2 and any other value
 * finish the activity.
 */
package ui.handlers

import android.Manifest
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Handler
import android.os.Message
import app.permission.dialog.PermissionDialogHandler
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pelnotra.mp3player.foldermusicplayer.R

class StorageHandler(@JvmField val activity:Mp3CutterActivity) : Handler() {
      override fun handleMessage(response: Message) {
        val messageType = response.arg1
        when (messageType) {
            0 -> {
                val status = Environment.getExternalStorageState()
                // Read-only is tested first because it is not MEDIA_MOUNTED and would otherwise
                // get the no-card message; each failed check shows its own error and stops.
                if (status == Environment.MEDIA_MOUNTED_READ_ONLY) {
                    activity.showStorageError(R.string.sdcard_readonly)
                    return
                } else if (status == Environment.MEDIA_SHARED) {
                    activity.showStorageError(R.string.sdcard_shared)
                    return
                } else if (status != Environment.MEDIA_MOUNTED) {
                    activity.showStorageError(R.string.no_sdcard)
                    return
                }
                // Check the read/write permissions
                val permissionDialogHandler = PermissionDialogHandler(activity.activity, activity)
                if (permissionDialogHandler.requestWriteSettings(12)) {
                    activity.onStorageReady()
                }
            }

            1 -> {
                // Check the read/write permissions
                val missingPermissions = listOf(Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS)

                var contactsReadWritePermissionGranted = true
                val permissionsToRequest = ArrayList<String>()
                // Only the permissions not yet granted are requested, under code 13; if either one
                // is missing, the chooser is not opened on this pass.
                for (singlePermission in missingPermissions) {
                    if (ContextCompat.checkSelfPermission(activity.activity, singlePermission) != PackageManager.PERMISSION_GRANTED) {
                        contactsReadWritePermissionGranted = false
                        permissionsToRequest.add(singlePermission)
                    }
                }
                if (permissionsToRequest.size > 0) {
                    // ask for missing permissions
                    ActivityCompat.requestPermissions(activity.activity, permissionsToRequest.toTypedArray(), 13)
                }
                if (contactsReadWritePermissionGranted) {
                    activity.chooseContactForRingtone(activity.savedFileUri)
                }
            }
            2 -> activity.finish()
            else -> activity.finish()
        }
    }

}
