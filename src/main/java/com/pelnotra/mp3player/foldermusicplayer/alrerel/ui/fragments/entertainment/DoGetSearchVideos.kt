package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import utils.getCountry
import viewmodel.YTubeEntertainmentViewModel

/**
 * Fetches details for the given video ids and country, with results handled by
 * DoGetSearchVideosCallback.
 */
suspend fun YTubeEntertainmentViewModel.doGetSearchVideos(
    context: Context,
    videoIds: String?,
    parts: String?,
    pageToken: String?,
) {
    // This sets Loading on videosResponse, while the callback reports to searchVideosResponse.
    videosResponse.i(NetworkResponse.Loading(null))
    val call = NewsRepository(ApiClient.doGetApiService(context)).getVideosByIds(context, videoIds, parts, getCountry(context), pageToken)

    // If the repository returns no call, nothing is enqueued and Loading stays set.
    call?.enqueue(DoGetSearchVideosCallback(this,context))
}
