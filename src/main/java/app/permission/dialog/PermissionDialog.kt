package app.permission.dialog

import android.app.Activity
import com.pelnotra.mp3player.foldermusicplayer.permission.WhichDialogEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

/**
 * Explains a denied permission. It can't be cancelled: the positive button asks again (or opens
 * the settings), the negative one gives up, both through the callback.
 */
fun showPermissionDialog(
    activity: Activity, title: String, message: String, positiveText: String, negativeText: String,
    callback: PermissionDialogCallback, whichDialog: WhichDialogEnum, requestCode: Int
) {
    // The dialog can't be cancelled, so back or an outside tap cannot dismiss it unanswered. Only
    // the positive button's listener gets the request code.
    AppUtils.createAlertDialogBuilder(activity)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveText, WhichDialogClickListener(callback, whichDialog, requestCode))
        .setNegativeButton(negativeText, DialogClickListener(callback, whichDialog))
        .show()
}
