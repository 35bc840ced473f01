/*
 * Closes the popup held in the shared Ref and then sends either REMOVE_FROM_PLAYLIST or
 * ADD_TO_PLAYLIST to the MenuListener, depending on a flag fixed when the listener is built.
 */
package app.ui.listeners

import android.view.View
import android.widget.PopupWindow
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MenuActionEnum
import app.callbacks.MenuListener
import event.MenuClickEvent
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import kotlin.jvm.internal.Ref

class PlaylistToggleClickListener(
    private val popup: Ref.ObjectRef<PopupWindow>,
    private val activity: BaseActivity,
    private val isInPlaylist: Boolean,
    private val menuListener: MenuListener,
    private val itemId: Int?,
    private val musicItem: MusicItem?

): View.OnClickListener {
    override fun onClick(v: View?) {
        popup.element?.dismiss()
        // isInPlaylist is captured at construction. A listener made while the item was in a
        // playlist keeps sending REMOVE_FROM_PLAYLIST even if membership changes before the click.
        if (isInPlaylist) {
            menuListener.onMenuClick(
                MenuClickEvent(
                    MenuActionEnum.REMOVE_FROM_PLAYLIST,
                    itemId,
                    musicItem
                )
            )
        } else {
            menuListener.onMenuClick(
                MenuClickEvent(
                    MenuActionEnum.ADD_TO_PLAYLIST,
                    itemId,
                    musicItem
                )
            )
        }
    }
}
