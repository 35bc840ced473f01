/*
 * Forwards a click on a dialog button to the callback's negative handler, tagged with the dialog
 * kind fixed at construction; the button index is ignored.
 */
package app.permission.dialog

import android.content.DialogInterface
import com.pelnotra.mp3player.foldermusicplayer.permission.WhichDialogEnum

class DialogClickListener(val callback: PermissionDialogCallback,
                          val whichDialog: WhichDialogEnum) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.callback.onDialogNegative(dialog, this.whichDialog)
    }
}
