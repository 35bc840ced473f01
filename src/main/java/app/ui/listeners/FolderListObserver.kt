/*
 * Observes a list of folders and rebuilds the playlist-name list in the add-to-playlist layout
 * each time that list changes. Every change replaces the shared list with a new one holding a
 * TitleItem for each usable name. If any names remain, it installs a fresh PlaylistNameAdapter and
 * shows the list view in place of the empty view.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.AddToPlaylistLayoutBinding
import app.heading.PlaylistNameAdapter
import app.heading.TitleItem
import model.FolderItem
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import kotlin.jvm.internal.Ref

class FolderListObserver(
    private val playListFolders: Ref.ObjectRef<ArrayList<TitleItem>>,
    private val playlistBinding: Ref.ObjectRef<AddToPlaylistLayoutBinding>,
    private val activity: BaseActivity
): Observer<List<FolderItem?>> {
    override fun onChanged(folderItems: List<FolderItem?>) {
        playListFolders.element =
            java.util.ArrayList<TitleItem>()
        if (folderItems.isNotEmpty()) {
            for (folderItem in folderItems) {
                // Null items and items without a playlist name are skipped, so the list can end up
                // shorter than the input.
                folderItem?.playlistName?.let {
                    playListFolders.element?.add(
                        TitleItem(
                            it
                        )
                    )
                }
            }
        } else {
            // Empty input shows the empty view. If the input is non-empty but every entry is
            // skipped, neither branch touches visibility, so the views keep their previous state;
            // for example, [null] leaves them as they were.
            playlistBinding.element?.emptyView?.visibility = View.VISIBLE
            playlistBinding.element?.playlistView?.visibility = View.GONE
        }
        if (playListFolders.element != null) {
            if (playListFolders.element?.size!! > 0) {
                playlistBinding.element?.playlistListView?.adapter = PlaylistNameAdapter(activity, playListFolders.element!!)
                playlistBinding.element?.emptyView?.visibility = View.GONE
                playlistBinding.element?.playlistView?.visibility = View.VISIBLE
            }
        }
    }
}
