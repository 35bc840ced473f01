/*
 * Holds the playlist screen's state: the list of playlists and the songs of one chosen playlist.
 * Each is kept both as a plain list and as LiveData that observers watch. Loads run on the IO
 * dispatcher and publish with postValue. getFolderSongs needs playlistName set first.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.playlist

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import model.FolderItem
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.SongSorter

class PlaylistViewModel : ViewModel() {

    var playlistName: String? = null
    /**
     * playlists is the working copy, and playlistsData publishes that same list after each load or
     * removal.
     */
    var playlistsData = MutableLiveData<ArrayList<FolderItem>>()
    var playlists = ArrayList<FolderItem>()

    var folderSongsData = MutableLiveData<ArrayList<MusicItem>>()
    var folderSongs = ArrayList<MusicItem>()

    var isPlaylistOpen = false
    /**
     * True only when a playlist is open and its name passes AppUtils.isNotBlankString; either
     * condition alone gives false.
     */
    val isShowingSongs: Boolean get() = isPlaylistOpen && AppUtils.isNotBlankString(playlistName)

    fun getFolders(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            val array =
                AppDatabase.getDataBase(activity.application)!!.musicDao().getPlaylistNameListWithoutObserver()
            // A null result leaves the previous list and its LiveData untouched.
            if (array != null) {
                // An empty first result is queried once more; the second result is not used
                if (array.isEmpty()) {
                    AppDatabase.getDataBase(activity.application)!!.musicDao().getPlaylistNameListWithoutObserver()
                }
                playlists = array as ArrayList<FolderItem>
                // postValue is needed because this runs on an IO thread, where setValue is not
                // allowed.
                playlistsData.postValue(playlists)
            }
        }
    }

    fun getFolderSongs(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            // The name is read once so that the null check and the query use the same value.
            val name = playlistName
            if (name == null) {
                return@launch
            }
            val listSongs =
                AppDatabase.getDataBase(activity.application)!!.musicDao().getPlaylistSongsWithoutObserver(name)
            if (listSongs != null) {
                // An empty first result is queried once more; the second result is not used
                if (listSongs.isEmpty()) {
                    AppDatabase.getDataBase(activity.application)!!
                        .musicDao().getPlaylistSongsWithoutObserver(name)
                }
                // Songs are sorted before being stored, so folderSongs and the posted value are
                // the same sorted list.
                folderSongs = SongSorter.sortSongs(activity, listSongs as ArrayList<MusicItem>)
                folderSongsData.postValue(folderSongs)
            }
        }
    }

    fun doApplyingSorting(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Re-sorts the songs already loaded without querying the database; before any load,
            // this sorts and posts the initial empty list.
            folderSongs = SongSorter.sortSongs(activity, folderSongs)
            folderSongsData.postValue(folderSongs)
        }
    }
}
