/*
 * Starts a page request for category 102 by posting Loading on dataResponse and then enqueuing
 * GetVideosCallback, which stores the page and posts the result.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import app.alrerel.AlreRelEntertainmentViewModel

suspend fun AlreRelEntertainmentViewModel.requestVideos(
    context: Context,
    videoIds: String?,
    parts: String?,
    pageToken: String?,
) {
    // Loading is posted before the call exists, so it shows even when none comes back.
    dataResponse.postValue(NetworkResponse.Loading(null))
    val call = NewsRepository(ApiClient.doGetApiService(context))
        .getVideos(context,videoIds, parts, pageToken, "24")
    // If no call is returned, dataResponse stays in Loading.
    call?.enqueue(GetVideosCallback(this,context))
}
