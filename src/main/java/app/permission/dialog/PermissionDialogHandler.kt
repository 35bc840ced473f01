/*
 * Runs runtime permission requests for an activity and the dialogs that follow a denial. Each
 * request method checks which permissions are missing and asks only for those, returning true when
 * nothing is missing. The activity must pass the system's answer to onRequestPermissionsResult,
 * which either reports a full grant to the listener or shows a dialog for each denied permission,
 * with this handler as the dialog's callback. The positive button of the first dialog kind repeats
 * the request for the same code, and the second kind opens the app's system settings. The negative
 * button of either kind closes the activity. The request code picks both the permissions and the
 * message shown.
 */
package app.permission.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.permission.WhichDialogEnum
import com.pelnotra.mp3player.foldermusicplayer.permission.WhichDialogEnum.DIALOG_ONE
import com.pelnotra.mp3player.foldermusicplayer.permission.WhichDialogEnum.DIALOG_TWO
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

/**
 * The listener may be null, in which case a full grant goes unreported.
 */
class PermissionDialogHandler constructor(val activity: Activity, val listener: PermissionResultCallback?) : PermissionDialogCallback {
    /**
     * Both dialog kinds end the same way: the dialog is closed if present and the activity
     * finishes, so declining here always leaves the screen.
     */
    override fun onDialogNegative(dialog: DialogInterface?, whichDialog: WhichDialogEnum) {
        when (whichDialog) {
            DIALOG_ONE -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
                this.activity.finish()
            }
            DIALOG_TWO -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
                this.activity.finish()
            }
        }
    }

    override fun onDialogPositive(dialog: DialogInterface?, whichDialog: WhichDialogEnum, requestCode: Int) {
        when (whichDialog) {
            DIALOG_ONE -> {
                // Retries the denied request; the dialog is left for its button to close.
                when (requestCode) {
                    // Code 13 asks for both contact permissions and code 14 for audio recording;
                    // any other code falls back to the storage set for the running Android
                    // version.
                    13 -> requestPermissions(this.activity, listOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"), requestCode)
                    14 -> requestPermissions(this.activity, listOf("android.permission.RECORD_AUDIO"), requestCode)
                    else -> requestStoragePermissions(requestCode)
                }
            }
            DIALOG_TWO -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
                // Builds an intent for the app's details page in system settings, keyed by the
                // activity's package name. It is started in a new task, and the activity finishes
                // right after launching it.
                val myAppSettings = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                myAppSettings.setData(Uri.fromParts("package", if (this.activity != null) this.activity.getPackageName() else null, null as String?))
                myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.activity.startActivity(myAppSettings)
                this.activity.finish()
            }
        }
    }

    /**
     * Checks each permission against the given context, but the request itself goes through this
     * handler's activity. Returns true when all are already held, including for an empty list, and
     * false when a request was started; the outcome then arrives through
     * onRequestPermissionsResult. Example: with storage granted and audio missing, only audio is
     * requested and false is returned.
     */
    fun requestPermissions(context: Activity, permissions: List<String>, requestCode: Int): Boolean {
        val listPermissionsNeeded = ArrayList<String>()

        for (p in permissions) {
            val result = ContextCompat.checkSelfPermission(context, p)
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p)
            }
        }

        return if (listPermissionsNeeded.size > 0) {
            ActivityCompat.requestPermissions(
                this.activity, listPermissionsNeeded.toArray(arrayOfNulls<String>(listPermissionsNeeded.size)), requestCode
            )
            false
        } else {
            true
        }
    }

    /**
     * From API 23 the write-settings grant is a special access read with Settings.System.canWrite,
     * not a runtime permission. When it is missing there, an explanatory dialog is shown whose OK
     * button leads to the system screen, and false is returned. Below API 23 a normal runtime
     * request is made instead. Returns true as soon as the access is already held.
     */
    fun requestWriteSettings(requestCode: Int): Boolean {
        val permissions = arrayOf("android.permission.WRITE_SETTINGS")
        var allPermissionsGranted = false
        if (Build.VERSION.SDK_INT >= 23) {
            allPermissionsGranted = Settings.System.canWrite(this.activity)
        } else {
            val listPermissionsNeeded = ArrayList<String>()
            for (p in permissions) {
                if (ContextCompat.checkSelfPermission(this.activity, p) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(p)
                }
            }
            allPermissionsGranted = listPermissionsNeeded.size <= 0
        }

        if (allPermissionsGranted) {
            return true
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                // Codes 10, 11 and 12 get the alarm, notification and ringtone titles; any other
                // code leaves the title empty.
                var title = ""
                if (requestCode == 10) {
                    title = this.activity.getString(R.string.type_alarm)
                } else if (requestCode == 11) {
                    title = this.activity.getString(R.string.type_notification)
                } else if (requestCode == 12) {
                    title = this.activity.getString(R.string.type_ringtone)
                }

                val message = this.getPermissionMessage(requestCode)
                val alertDialogBuilder = AppUtils.createAlertDialogBuilder(this.activity)
                // Codes 10 to 12 show the save icon, code 15 shows the microphone icon, and any
                // other code passes 0, meaning no icon.
                val iconId = if (requestCode != 10 && requestCode != 11 && requestCode != 12) {
                    if (requestCode == 15) {
                        R.drawable.ic_19_mic
                    } else {
                        0
                    }
                } else {
                    R.drawable.ic_21_save
                }

                alertDialogBuilder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(
                        R.string.ok, WriteSettingsClickListener(
                            this.activity, requestCode
                        )
                    )
                    .setNegativeButton(R.string.cancel, NoOpClickListener())
                    .setIcon(iconId)
                    .show()
                // Returns false because any grant happens later, through the dialog and the system
                // screen.
                return false
            } else {
                return this.requestPermissions(this.activity, permissions.toList(), requestCode)
            }
        }
    }

    /**
     * Picks the storage permissions by Android version: the three media read permissions from API
     * 33, read-only external storage from API 30, and read plus write below that. Example: on API
     * 31 only READ_EXTERNAL_STORAGE is checked.
     */
    fun requestStoragePermissions(requestCode: Int): Boolean {
        val permissions = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO")
        } else if (Build.VERSION.SDK_INT >= 30) {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        } else {
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        }

        return this.requestPermissions(this.activity, permissions.toList(), requestCode)
    }

    /**
     * Maps a request code to its explanation text; code 6 and any unknown code use the general
     * storage message. Example: code 14 gives the record-audio message, and code 7 gives the
     * general one.
     */
    fun getPermissionMessage(requestCode: Int): String {
        return if (requestCode == 6) {
            this.activity!!.getString(R.string.read_storage_permission_msg)
        } else if (requestCode == 8) {
            this.activity!!.getString(R.string.read_storage_permission_msg_ringtone_cutter)
        } else if (requestCode == 9) {
            this.activity!!.getString(R.string.read_storage_permission_msg_mp3_cutter)
        } else if (requestCode == 10) {
            this.activity!!.getString(R.string.please_allow_modify_system_settings_to_change_alarm_ringtone)
        } else if (requestCode == 11) {
            this.activity!!.getString(R.string.please_allow_modify_system_settings_to_change_notification_ringtone)
        } else if (requestCode == 12) {
            this.activity!!.getString(R.string.please_allow_modify_system_settings_to_change_default_ringtone)
        } else if (requestCode == 13) {
            this.activity!!.getString(R.string.read_contact_permission_msg)
        } else if (requestCode == 14) {
            this.activity!!.getString(R.string.record_audio_permission_msg)
        } else if (requestCode == 2) {
            this.activity!!.getString(R.string.read_storage_permission_msg_for_profile_img_camera)
        } else if (requestCode == 4) {
            this.activity!!.getString(R.string.read_storage_permission_msg_for_profile_img_gallery)
        } else if (requestCode == 3) {
            this.activity!!.getString(R.string.read_storage_permission_msg_for_background_img_camera)
        } else if (requestCode == 5) {
            this.activity!!.getString(R.string.read_storage_permission_msg_for_background_img_gallery)
        } else {
            return if (requestCode == 16) {
                this.activity!!.getString(R.string.read_storage_permission_msg_for_equalizer)
            } else {
                this.activity!!.getString(R.string.read_storage_permission_msg)
            }
        }
    }

    /**
     * The activity must call this with the system's permission result. Example: two denied results
     * produce two dialogs, unless both name the same permission.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val message = this.getPermissionMessage(requestCode)
        val errorMsg = this.activity!!.getString(R.string.you_have_denied_some_permission)
        val mapErrorPermission: MutableMap<String, Int> = HashMap()
        var errorCount = 0

        val sizeResults = grantResults.size
        for (i in 0 until sizeResults) {
            val result = grantResults[i]
            // The map is keyed by permission name, so a repeated name is
            // counted twice but shows only one dialog.
            if (result == PackageManager.PERMISSION_DENIED) {
                mapErrorPermission[permissions[i]] = result
                ++errorCount
            }
        }



        // The listener is notified only when nothing was denied. An empty result comes from a
        // cancelled request and grants nothing.
        if (errorCount == 0 && sizeResults > 0) {
            listener?.onPermissionsGranted(requestCode)
        } else {
            // One dialog per denied permission: ask again if a rationale can be shown, otherwise point to the settings
            for ((key, _) in mapErrorPermission.entries) {
                // The rationale check is true when the user denied without choosing never to be
                // asked again, so a repeated request can still show the system prompt; otherwise
                // only the settings screen can grant the permission.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, key)) {
                    showPermissionDialog(
                        this.activity, this.activity.getString(R.string.enable_permission), message,
                        this.activity.getString(R.string.yes),
                        this.activity.getString(R.string.no),
                        this, DIALOG_ONE, requestCode
                    )
                    continue
                }

                // Reached only when no rationale can be shown; this dialog's buttons lead to the
                // settings screen or close the app.
                showPermissionDialog(
                    this.activity, this.activity.getString(R.string.settings),
                    "You have denied some permissions. Allow all permissions at [Setting] > [Permissions]",
                    this.activity.getString(R.string.go_to_settings),
                    this.activity.getString(R.string.no_exit_app),
                    this, DIALOG_TWO, requestCode
                )
            }
        }
    }
}
