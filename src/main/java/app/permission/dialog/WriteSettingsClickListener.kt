/*
 * Handles the OK button of the write-settings dialog. For codes 10 to 12 it closes the dialog and
 * opens the system screen that allows the app to modify system settings, started for a result
 * under the same request code. For code 15 it requests RECORD_AUDIO if that permission is missing.
 * Any other code does nothing.
 */
package app.permission.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class WriteSettingsClickListener(val activity: Activity?,
                                 val requestCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (this.requestCode == 10 || this.requestCode == 11 || this.requestCode == 12) {
            if (dialog != null) {
                dialog.dismiss()
            }

            val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
            intent.setData(Uri.parse("package:" + (if (this.activity != null) this.activity.getPackageName() else null)))
            if (this.activity != null) {
                // When the activity is null, no screen is opened; otherwise the result returns to
                // the activity's onActivityResult with this request code.
                this.activity.startActivityForResult(intent, this.requestCode)
            }
        } else if (this.requestCode == 15) {
            val permissions = arrayOf("android.permission.RECORD_AUDIO")
            val listPermissionsNeeded = ArrayList<String>()

            // The 0 in the check below is PackageManager.PERMISSION_GRANTED, so only permissions
            // not yet held are collected.
            for (p in permissions) {
                // For code 15 the missing permissions are requested; the activity must be
                // non-null.
                if (ContextCompat.checkSelfPermission(this.activity!!, p) != 0) {
                    listPermissionsNeeded.add(p)
                }
            }

            val neededCount: Int = listPermissionsNeeded.size
            if (neededCount > 0) {
                ActivityCompat.requestPermissions(this.activity!!, listPermissionsNeeded.toTypedArray(), this.requestCode)
            }
        }

    }
}
