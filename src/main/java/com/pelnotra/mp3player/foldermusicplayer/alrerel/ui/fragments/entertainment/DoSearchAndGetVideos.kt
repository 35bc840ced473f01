/*
 * Starts the search step of the search-then-details chain.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import app.alrerel.AlreRelEntertainmentViewModel

/**
 * Starts a search; results go to DoSearchAndGetVideosCallback, which requests the found videos.
 */
suspend fun AlreRelEntertainmentViewModel.requestSearch(
    context: Context,
    videoIds: String?,
    parts: String?,
    pageToken: String?,
) {
    // Nothing is posted here, so detailResponse shows no Loading until the callback calls
    // doGetSearchVideos, and a null call sends nothing.
    val call = NewsRepository(ApiClient.doGetApiService(context)).searchVideos(context, videoIds, parts, pageToken)
    call?.enqueue(DoSearchAndGetVideosCallback(this,context))
}
