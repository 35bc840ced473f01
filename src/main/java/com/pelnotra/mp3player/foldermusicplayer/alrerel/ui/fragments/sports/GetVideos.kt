/*
 * Posts Loading on mostPopularResponse, then enqueues the category video request. Its
 * GetVideosCallback stores the page and replaces Loading with Success or Error.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports

import sports.SportsViewModel
import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository

fun getVideos(
    context: Context,
    viewModel: SportsViewModel,
    country: String,
    searchtype: String,
    query: String?,
){
    viewModel.mostPopularResponse.postValue(NetworkResponse.Loading(null))
    val getVideosCall =
        NewsRepository(ApiClient.doGetApiService(context)).getVideos(
            context,
            country,
            searchtype,
            query,
            "17"
        )
    // If the repository returns no call, nothing is enqueued and mostPopularResponse stays at
    // Loading.
    getVideosCall?.enqueue(GetVideosCallback(viewModel,context))


}
