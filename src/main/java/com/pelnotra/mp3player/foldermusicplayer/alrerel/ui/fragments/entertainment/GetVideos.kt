package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import viewmodel.YTubeEntertainmentViewModel

/**
 * Requests a page of videos and publishes Loading first; the callback later sets Success or Error.
 */
suspend fun YTubeEntertainmentViewModel.getVideos(
    context: Context,
    videoIds: String?,
    parts: String?,
    pageToken: String?,
) {
    videosResponse.i(NetworkResponse.Loading(null))
    // "24" is passed as a string argument to the repository's getVideos.
    val call = NewsRepository(ApiClient.doGetApiService(context))
        .getVideos(context,videoIds, parts, pageToken, "24")
    // If no call is returned, videosResponse stays in Loading.
    call?.enqueue(GetVideosCallback(this,context))
}
