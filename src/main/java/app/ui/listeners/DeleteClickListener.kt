/*
 * Dismisses the popup held in the shared reference, if it still holds one, and then passes a
 * DELETE menu event to the menu listener. The position and the music item are passed through
 * unchanged, so either may be null.
 */
package app.ui.listeners

import android.view.View
import android.widget.PopupWindow
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MenuActionEnum
import app.callbacks.MenuListener
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import event.MenuClickEvent
import kotlin.jvm.internal.Ref

//Delete Button Click Listener
class DeleteClickListener(
    private val popupRef: Ref.ObjectRef<*>,
    private val activity: BaseActivity,
    private val menuListener: MenuListener,
    private val position: Int?,
    private val musicItem: MusicItem?
) : View.OnClickListener {


    override fun onClick(view: View?) {
        val popupWindow = popupRef.element as PopupWindow?
        popupWindow?.dismiss()
        menuListener.onMenuClick(MenuClickEvent(MenuActionEnum.DELETE, position, musicItem))
    }
}
