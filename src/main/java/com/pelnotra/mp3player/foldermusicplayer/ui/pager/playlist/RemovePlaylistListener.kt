/*
 * Handles a click in a playlist-removal dialog. It closes the dialog, deletes the playlist from
 * the database, and drops it from the fragment's PlaylistViewModel list so observers refresh.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.playlist

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import model.FolderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemovePlaylistListener(
    private val fragment: PlaylistFragment,
    private val activity: FragmentActivity,
    private val playlist: FolderItem
) : DialogInterface.OnClickListener {
    /**
     * The position is ignored, so any click delivered to this listener removes the playlist.
     */
    override fun onClick(dialogInterface: DialogInterface?, position: Int) {
        dialogInterface?.dismiss()

        val model = fragment.playlistViewModel
        // The work runs in the ViewModel's scope on the IO dispatcher, so it goes on after the
        // dialog is dismissed.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.run {
                // A playlist with a null name is neither deleted nor removed from the list.
                playlist.playlistName?.let {
                    val dao = AppDatabase.getDataBase(activity.application)!!.musicDao()
                    dao.removePlaylist(it)
                    // The in-memory list is updated directly, so the posted value shows the
                    // deletion without a new query.
                    this.playlists.remove(playlist)
                    playlistsData.postValue(this.playlists)
                }
            }
        }
    }
}
