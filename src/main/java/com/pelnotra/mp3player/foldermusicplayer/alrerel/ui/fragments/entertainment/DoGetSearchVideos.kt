package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import app.ui.getCountry
import app.alrerel.AlreRelEntertainmentViewModel

/**
 * Fetches details for the given video ids and country, with results handled by
 * DoGetSearchVideosCallback; pageToken is the search's next page.
 */
suspend fun AlreRelEntertainmentViewModel.doGetSearchVideos(
    context: Context,
    videoIds: String?,
    parts: String?,
    pageToken: String?,
) {
    // This sets Loading on detailResponse, where the callback also reports.
    detailResponse.postValue(NetworkResponse.Loading(null))
    val call = NewsRepository(ApiClient.doGetApiService(context)).getVideosByIds(context, videoIds, parts, getCountry(context), pageToken)

    // If the repository returns no call, nothing is enqueued and Loading stays set.
    call?.enqueue(DoGetSearchVideosCallback(this,context,pageToken))
}
