/*
 * Reads the dialog from a shared Ref at click time, so a dialog assigned after the listener is
 * built is still the one closed, and a null element makes the click do nothing.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/**
 * Closes the dialog held in the ref, whatever the mode.
 */
class DialogDismissClickListener(
    private val showingDialog: Ref.ObjectRef<AlertDialog>,
    private val mode: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0 -> {
                showingDialog.element?.dismiss()
            }
            1 -> {
                showingDialog.element?.dismiss()
            }
            else -> {
                showingDialog.element?.dismiss()
            }
        }
    }
}
