/*
 * Handles clicks for three actions chosen by mode, sharing one class. Modes 0 and 1 close the
 * popup window and pass ADD_TO_QUEUE or MP3_CUTTER to the menu listener. Mode 2 reads a playlist
 * name from the add-to-playlist layout, saves it on the item through the shared view model and
 * closes the dialog.
 */
package app.ui.listeners

import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import app.callbacks.MenuListener
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MenuActionEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import app.databinding.AddToPlaylistLayoutBinding
import event.MenuClickEvent
import kotlin.jvm.internal.Ref

/**
 * The extra field is an Int position for modes 0 and 1 and a dialog reference for mode 2. Any
 * other mode value also falls into the playlist branch.
 */
class PopupMenuClickListener2 private constructor(
    private val mode: Int,
    private val popupRef: Ref.ObjectRef<*>,
    private val musicItem: MusicItem?,
    private val menuListener: MenuListener,
    // Position for modes 0 and 1, the showing dialog reference for mode 2
    private val extra: Any?
) : View.OnClickListener {

    /**
     * The activity doubles as the menu listener, so a BaseActivity must be a MenuListener. The
     * position is stored as the extra.
     */
    constructor(
        popupRef: Ref.ObjectRef<*>,
        activity: BaseActivity,
        position: Int?,
        musicItem: MusicItem?,
        mode: Int
    ) : this(mode, popupRef, musicItem, activity, position)

    /**
     * Always gives mode 2. The playlist binding reference takes the popup slot, and the dialog
     * reference becomes the extra.
     */
    constructor(
        musicItem: MusicItem,
        activity: BaseActivity,
        playlistBindingRef: Ref.ObjectRef<*>,
        showingDialogRef: Ref.ObjectRef<*>
    ) : this(2, playlistBindingRef, musicItem, activity, showingDialogRef)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> { //add to queue
                val position = extra as Int?
                val popupWindow = popupRef.element as PopupWindow?
                popupWindow?.dismiss()
                menuListener.onMenuClick(MenuClickEvent(MenuActionEnum.ADD_TO_QUEUE, position, musicItem))
            }

            1 -> {
                //MP3 Cutter
                val position = extra as Int?
                val popupWindow = popupRef.element as PopupWindow?
                popupWindow?.dismiss()
                menuListener.onMenuClick(MenuClickEvent(MenuActionEnum.MP3_CUTTER, position, musicItem))
            }

            else -> {
                // This cast only succeeds because the mode 2 constructor stored an activity as the
                // listener.
                val activity = menuListener as BaseActivity
                val showingDialog = extra as Ref.ObjectRef<*>
                val binding = popupRef.element as AddToPlaylistLayoutBinding?
                val playlistTitle = binding?.playlistNameInput?.text?.toString()
                // On a blank or null title, only a toast is shown, and the dialog stays open so
                // the user can retry.
                if(AppUtils.isNotBlankString(playlistTitle)){
                    // This constructor requires a non-null item, so the force unwrap holds for
                    // mode 2.
                    musicItem!!.playListName = playlistTitle
                    activity.shareViewModel.updateItem(musicItem)
                    activity.showToast(activity.getString(R.string.added_to_playlist_successfully))
                    (popupRef.element as AddToPlaylistLayoutBinding?)?.createPlaylistView?.visibility = View.GONE
                    AppUtils.hideKeyboard(activity)
                    (showingDialog.element as AlertDialog?)?.dismiss()
                }else{
                    activity.showToast(activity.getString(R.string.please_add_playlist_name))
                }
            }
        }
    }
}
