/*
 * Contract for permission dialog button clicks; the positive handler also gets the request code,
 * so it can repeat the matching request.
 */
package app.permission.dialog

import android.content.DialogInterface
import com.pelnotra.mp3player.foldermusicplayer.permission.WhichDialogEnum

interface PermissionDialogCallback {
     fun onDialogPositive(dialog: DialogInterface?, whichDialog: WhichDialogEnum, requestCode: Int)

     fun onDialogNegative(dialog: DialogInterface?, whichDialog: WhichDialogEnum)
}
