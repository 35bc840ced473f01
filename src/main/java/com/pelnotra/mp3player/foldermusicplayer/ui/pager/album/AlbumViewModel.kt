package com.pelnotra.mp3player.foldermusicplayer.ui.pager.album

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FolderItem
import app.util.SongSorter
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

class AlbumViewModel : ViewModel() {

    /**
     * Set by the fragment while an album is open; with albumId it means the album's songs are shown.
     */
    var isLoading: Boolean = false
    var albumId: String? = null
    val isShowingSongs: Boolean get() = isLoading && AppUtils.isNotBlankString(albumId)

    var albumsLiveData: MutableLiveData<ArrayList<FolderItem>> = MutableLiveData()
    var albums: ArrayList<FolderItem> = ArrayList()
    var songsLiveData: MutableLiveData<ArrayList<MusicItem>> = MutableLiveData()
    var songs: ArrayList<MusicItem> = ArrayList()

    fun loadFolderSongs(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without an album id nothing is queried and songsLiveData keeps its previous value.
            val albumId = albumId ?: return@launch
            AppDatabase.getDataBase(activity.application)!!.musicDao()
                .getAlbumSongsWithoutObserver(albumId)?.let { result ->
                    // an empty result triggers one more query whose result is not used
                    if (result.size == 0) {
                        AppDatabase.getDataBase(activity.application)!!.musicDao()
                            .getAlbumSongsWithoutObserver(albumId)
                    }
                    // The cast assumes the DAO returns an ArrayList; any other List type throws
                    // ClassCastException here. Sorting replaces songs before posting, so observers
                    // only see sorted order.
                    songs = SongSorter.sortSongs(activity, result as ArrayList<MusicItem>)
                    // postValue is used because this runs on the IO dispatcher, not the main
                    // thread.
                    songsLiveData.postValue(songs)

                }
        }
    }

    fun doApplyingSorting(activity: Activity) {
        activity.let { act ->
            viewModelScope.launch(Dispatchers.IO) {
                // Re-sorts the list already held in songs without querying again, so it only
                // reflects the last load.
                songs = SongSorter.sortSongs(act, songs)
                songsLiveData.postValue(songs)
            }
        }
    }


    fun getFolders(activity: Activity) {
        activity.let { act ->
            viewModelScope.launch(Dispatchers.IO) {
                AppDatabase.getDataBase(act.application)!!.musicDao().getAlbumsItemWithoutObserver()
                    ?.let { list ->
                        // an empty result triggers one more query whose result is not used
                        if (list.size == 0) {
                            AppDatabase.getDataBase(act.application)!!.musicDao()
                                .getAlbumsItemWithoutObserver()
                        }
                        // The cast assumes the DAO returns an ArrayList; any other List type
                        // throws ClassCastException.
                        this@AlbumViewModel.albums = list as ArrayList<FolderItem>
                        albumsLiveData.postValue(this@AlbumViewModel.albums)
                    }
            }
        }
    }


}
