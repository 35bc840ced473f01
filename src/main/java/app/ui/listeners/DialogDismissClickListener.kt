package app.ui.listeners

import android.view.View
import androidx.appcompat.app.d
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import kotlin.jvm.internal.Ref

/**
 * Closes the dialog held in the ref; modes 0 and 1 dismiss it directly, and any other mode hands
 * the ref and the clicked view to ApiClient.
 */
class DialogDismissClickListener(
    private val showingDialog: Ref.ObjectRef<d>,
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
                ApiClient.dismissAlertOnClick(
                    showingDialog,
                    v
                )
            }
        }
    }
}
