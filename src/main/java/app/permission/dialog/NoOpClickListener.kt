/*
 * Dialog button listener that takes no action when clicked.
 */
package app.permission.dialog

import android.content.DialogInterface

class NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
