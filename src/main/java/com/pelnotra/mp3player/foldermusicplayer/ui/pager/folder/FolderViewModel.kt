/*
 * Loads the folder list and one folder's songs from the app database on the IO dispatcher and
 * publishes them through LiveData for the UI to observe. getFolders fills folders, while
 * getFolderSongs reads folderPath, sorts the rows with SongSorter and posts songs.
 * doApplyingSorting re-sorts the songs already held, so folderPath must be set and getFolderSongs
 * run first.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.folder

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.SongSorter
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FolderItem

class FolderViewModel : ViewModel() {
    var folderPath: String? = null
    var foldersLiveData: MutableLiveData<ArrayList<FolderItem>> = MutableLiveData()
    var folders = arrayListOf<FolderItem>()
    var songsLiveData: MutableLiveData<ArrayList<MusicItem>> = MutableLiveData()
    var songs = arrayListOf<MusicItem>()
    var isLoaded = false;
    /**
     * True only when isLoaded is set and AppUtils judges folderPath non-blank.
     */
    val isShowingSongs: Boolean get() = isLoaded && AppUtils.isNotBlankString(folderPath)

    fun getFolders(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            val dataBase = AppDatabase.getDataBase(activity.application)!!

            dataBase.musicDao().getFoldersItemWithoutObserver()?.let {
                if (it?.isEmpty() == true) {
                    // Queried once more when empty; the result is not used
                    AppDatabase.getDataBase(activity.application)!!.musicDao().getFoldersItemWithoutObserver()
                }
                // The cast expects the DAO to return an ArrayList; any other List type throws here
                // inside the coroutine.
                folders = it as ArrayList<FolderItem>
                // postValue is needed because this runs off the main thread, where setting the
                // value directly throws.
                foldersLiveData.postValue(folders)

            }
        }
    }

    fun getFolderSongs(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads folderPath once, so a change during the query cannot switch which folder is
            // loaded.
            val safePath = folderPath

            safePath?.let {
                val dataBase = AppDatabase.getDataBase(activity.application)!!

                dataBase.musicDao().getFolderSongsWithoutObserver(safePath)?.let {
                    if (it?.isEmpty() == true) {
                        // Queried once more when empty; the result is not used
                        AppDatabase.getDataBase(activity.application)!!.musicDao().getFolderSongsWithoutObserver(safePath)

                    }

                    // The sort order comes from SongSorter using the activity; the sorted list
                    // replaces songs before it is posted.
                    songs = SongSorter.sortSongs(activity, it as ArrayList<MusicItem>)

                    songsLiveData.postValue(songs)
                }

            }
        }
    }

    fun doApplyingSorting(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sorts whatever songs holds now; before any load that is the empty initial list.
            songs = SongSorter.sortSongs(activity, songs)
            songsLiveData.postValue(songs)
        }

    }
}
