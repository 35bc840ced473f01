/*
 * Loads the videos of one folder, taking the folder path from viewModel.searchQuery, then sorts
 * them and posts them to songsData. The database read uses no LiveData observer, and postValue
 * lets the result be delivered from a background coroutine.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos

import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import app.songs.SongsViewModel
import app.util.SongSorter

internal suspend fun loadFolderSongs(viewModel: SongsViewModel, activity: VideosActivity) {
    var tempList: List<MusicItem>? = null

    // With no searchQuery, nothing is read and songs stays as it was.
    val folderPath = viewModel.searchQuery ?: return

    //Now load the folder's videos
    tempList = AppDatabase
        .getDataBase(activity.application)!!
        .musicDao()
        .getVideoFolderSongsWithoutObserver(folderPath)

    // A null result also returns early, leaving songs and songsData unchanged.
    if (tempList == null) {
        return
    }
    if (tempList.size == 0) {
        AppDatabase
            .getDataBase(activity.application)!!
            .musicDao()
            .getVideoFolderSongsWithoutObserver(folderPath)
    }
    // The list is sorted, kept in viewModel.songs, which sortFolderSongs later re-sorts, and
    // posted to songsData for observers.
    val newChannelsList = tempList as ArrayList<MusicItem>

    //Sort songs
    viewModel.songs = SongSorter.sortSongs(activity, newChannelsList)

    //Data now ready to display
    viewModel.songsData.postValue(viewModel.songs)
}
