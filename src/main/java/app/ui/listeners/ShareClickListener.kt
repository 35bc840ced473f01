package app.ui.listeners

import android.view.View
import android.widget.PopupWindow
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MenuActionEnum
import app.callbacks.MenuListener
import event.MenuClickEvent
import kotlin.jvm.internal.Ref

//Share Button Click Listener
class ShareClickListener(
    private val popupRef: Ref.ObjectRef<*>,
    private val menuListener: MenuListener,
    private val position: Int?,
    private val musicItem: MusicItem?
) : View.OnClickListener {

    /**
     * Closes the popup if one is still held, then hands SHARE with the position and item, either
     * possibly null, to the menu listener.
     */
    override fun onClick(view: View?) {
        val popupWindow = popupRef.element as PopupWindow?
        popupWindow?.dismiss()
        menuListener.onMenuClick(MenuClickEvent(MenuActionEnum.SHARE, position, musicItem))
    }
}
