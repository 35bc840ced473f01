/*
 * Forwards a dialog button click to the callback's positive handler, passing the dialog kind and
 * request code fixed at construction; the button index is ignored.
 */
package app.permission.dialog

import android.content.DialogInterface
import com.pelnotra.mp3player.foldermusicplayer.permission.WhichDialogEnum

class WhichDialogClickListener(val callback: PermissionDialogCallback,
                               val whichDialog: WhichDialogEnum,
                               val requestCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.callback.onDialogPositive(dialog, this.whichDialog, this.requestCode)
    }
}
