/*
 * On a click, closes the popup held in the shared Ref and then reports a FAVORITE action for the
 * stored item id and music item to the MenuListener. Either value may be null and is passed
 * through unchanged.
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

class FavoriteMenuClickListener(
    private val popup: Ref.ObjectRef<PopupWindow>,
    private val activity: BaseActivity,
    private val menuListener: MenuListener,
    private val itemId: Int?,
    private val musicItem: MusicItem?
): View.OnClickListener {
    override fun onClick(v: View?) {
        popup.element?.dismiss()
        menuListener.onMenuClick(
            MenuClickEvent(
                MenuActionEnum.FAVORITE,
                itemId,
                musicItem
            )
        )
    }
}
