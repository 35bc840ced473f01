/*
 * Reads the video folder list from the database, optionally after calling MediaUtils.getVideos,
 * then stores it on the view model and posts it to observers.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video

import android.app.Activity
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.utils.MediaUtils
import viewmodel.LocalVideoViewModel
import model.FolderItem

suspend fun getFolders(
    fromDb: Boolean, activity: Activity, viewModel: LocalVideoViewModel
) {
    if (fromDb) {
        MediaUtils.getVideos(activity)
    }
    val dao = AppDatabase.getDataBase(activity.application)!!.musicDao()
    // A null result from the DAO ends the call without touching the view model's folders.
    val videoFolders = dao.getVideoFoldersItemWithoutObserver() ?: return
    if (videoFolders.isEmpty()) {
       // Queries again when empty; the result is discarded
       AppDatabase.getDataBase(activity.application)!!.musicDao().getVideoFoldersItemWithoutObserver()
    }
    // The cast throws if the DAO's list is not an ArrayList.
    val folderList = videoFolders as ArrayList<FolderItem>
    viewModel.folders = folderList
    viewModel.foldersLiveData.postValue(viewModel.folders)
}
