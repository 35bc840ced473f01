package app.callbacks

import android.content.DialogInterface
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum

/**
 * Receives the buttons of the app's confirm dialogs; the type tells the dialogs apart.
 */
interface DialogEventCallbacks {
    /** The positive button, with the item the dialog was shown for. */
    fun onDialogConfirmed(dialog: DialogInterface?, type: DialogTypeEnum?, data: Any?) {}

    /** The negative button. */
    fun onSecondaryDialogAction(dialog: DialogInterface?, type: DialogTypeEnum?) {}

    /** The neutral button. */
    fun onDialogAction(dialog: DialogInterface?, type: DialogTypeEnum?) {}
}
