/*
 * Starts a video search and enqueues it with SearchAndGetVideosCallback, which turns the search
 * results into a details request and reports on searchResponse.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports

import sports.SportsViewModel
import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository

fun doSearchAndGetVideos(
    context: Context,
    viewModel: SportsViewModel,
    country: String,
    searchtype: String,
    query: String?,
    ){

    val searchCall =
        NewsRepository(ApiClient.doGetApiService(context)).searchVideos(
            context,
            country,
            searchtype,
            query
        )

    // No Loading state is posted here, and a null call leaves searchResponse unchanged.
    searchCall?.enqueue(SearchAndGetVideosCallback(viewModel,context,query))
}
