/*
 * Handles a tap on a playlist name in the add-to-playlist dialog by filing the given music item
 * under that playlist through the shared view model. On success it confirms with a toast, hides
 * the empty view and the keyboard, and closes the dialog held in the Ref. A blank name only shows
 * a prompt toast and leaves the dialog open.
 */
package app.ui.listeners

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import app.heading.TitleItem
import com.pelnotra.mp3player.foldermusicplayer.R
import app.databinding.AddToPlaylistLayoutBinding
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import kotlin.jvm.internal.Ref

class PlaylistItemClickListener(
    private val musicItem: MusicItem,
    private val activity: BaseActivity,
    private val playlistBinding: Ref.ObjectRef<AddToPlaylistLayoutBinding>,
    private val showingDialog: Ref.ObjectRef<AlertDialog>
): AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The row is read from the AdapterView's adapter at the tapped position. A null
        // adapterView leaves item null, which fails the TitleItem check, so the tap does nothing.
        val item = adapterView?.getItemAtPosition(position)
        // Rows that are not TitleItem are ignored with no feedback.
        if (item is TitleItem) {
            val playlistName = item.title
            if (AppUtils.isNotBlankString(playlistName)) {
                // The playlist name is set on the item before it goes to the view model, since
                // updateItem saves the whole item.
                musicItem.playListName = playlistName
                activity.shareViewModel.updateItem(musicItem)
                val message = activity.getString(R.string.added_to_playlist_successfully)
                activity.showToast(message)
                playlistBinding.element?.emptyView?.visibility = View.GONE
                AppUtils.hideKeyboard(activity)
                showingDialog.element?.dismiss()
            } else {
                val message = activity.getString(R.string.please_add_playlist_name)
                activity.showToast(message)
            }
        }
    }
}
