/*
 * Dismisses the popup held in the shared Ref and then sends one menu event to the MenuListener,
 * with the action chosen by mode.
 */
package app.ui.listeners

import android.view.View
import android.widget.PopupWindow
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MenuActionEnum
import app.callbacks.MenuListener
import event.MenuClickEvent
import kotlin.jvm.internal.Ref

class MenuActionClickListener(
    private val popup: Ref.ObjectRef<PopupWindow>,
    private val menuListener: MenuListener,
    private val itemId: Int?,
    private val musicItem: MusicItem?,
    private val mode: Int
): View.OnClickListener{
    override fun onClick(v: View?) {
        // Mode 0 sends PLAY_NEXT. Every other value, such as 1 or -1, falls to the else branch and
        // sends RING_CUTTER.
        when(mode){
            0 -> {
                // The popup is closed before the callback runs, so the handler runs with it
                // already dismissed.
                popup.element?.dismiss()
                menuListener.onMenuClick(
                    MenuClickEvent(
                        MenuActionEnum.PLAY_NEXT,
                        itemId,
                        musicItem
                    )
                )
            }
            else -> {
                popup.element?.dismiss()
                menuListener.onMenuClick(
                    MenuClickEvent(
                        MenuActionEnum.RING_CUTTER,
                        itemId,
                        musicItem
                    )
                )
            }
        }
    }
}
