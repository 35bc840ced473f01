package app.listeners

import android.view.View
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayLIstClickEnum
import model.FolderItem

/**
 * Clicks on the rows of a folder, album or playlist list: open the row, or delete the playlist.
 */
interface FolderItemListener {
    /**
     * clickEnum tells opening a row from deleting a playlist on the same row.
     */
    fun onItemClick(view: View, item: FolderItem, clickEnum: FolderAlbumPlayLIstClickEnum)
}
