/*
 * Loads the video items of the view model's chosen folder from the database, sorts them with
 * SongSorter, then keeps the sorted list in the view model's songs field and posts it to its
 * LiveData.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video

import android.app.Activity
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import viewmodel.LocalVideoViewModel
import app.util.SongSorter

suspend fun getFolderSongs(sourceViewModel: LocalVideoViewModel, activity: Activity) {
    // With no folder path set, nothing is loaded and the previous list stays.
    val folderPath = sourceViewModel.folderPath ?: return
    val dao = AppDatabase.getDataBase(activity.application)!!.musicDao()
    val songsWithoutObserver = dao.getVideoFolderSongsWithoutObserver(folderPath) ?: return
    if (songsWithoutObserver.isEmpty()) {
       // Queries again when empty; the result is discarded
       AppDatabase.getDataBase(activity.application)!!.musicDao().getVideoFolderSongsWithoutObserver(folderPath)
    }
    sourceViewModel.songs = SongSorter.sortSongs(activity, songsWithoutObserver as ArrayList<MusicItem>)
    sourceViewModel.songsLiveData.postValue(sourceViewModel.songs)
}
