/*
 * Fills viewModel.folders and foldersData with the video folders held in the database. When
 * refreshDatabase is true, it first calls MediaUtils.getVideos.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos

import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.utils.MediaUtils
import model.FolderItem
import app.songs.SongsViewModel

internal suspend fun loadFolders(
    refreshDatabase: Boolean,
    activity: VideosActivity,
    viewModel: SongsViewModel,
) {
    //Load from database
    var tempList: List<FolderItem>?
    var newChannelsList: ArrayList<FolderItem>

    // The refresh runs before the query, so the read below sees the database as getVideos left it.
    if (refreshDatabase) {
        MediaUtils.getVideos(activity)
    }

    //Now load all video folders
    tempList = AppDatabase
        .getDataBase(activity.application)!!
        .musicDao()
        .getVideoFoldersItemWithoutObserver()

    // A null result leaves folders and foldersData unchanged.
    if (tempList == null) {
        return
    }
    if (tempList.size == 0) {
        AppDatabase
            .getDataBase(activity.application)!!
            .musicDao()
            .getVideoFoldersItemWithoutObserver()
    }
    newChannelsList = tempList as ArrayList<FolderItem>
    // folders keeps the list for direct reads, while foldersData notifies observers; postValue
    // allows this from a background coroutine.
    viewModel.folders = newChannelsList
    viewModel.foldersData.postValue(newChannelsList)
}
