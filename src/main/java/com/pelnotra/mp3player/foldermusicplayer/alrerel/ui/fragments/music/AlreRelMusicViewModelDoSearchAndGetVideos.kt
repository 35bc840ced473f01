/*
 * Runs a search in two steps: the search call yields video ids, and a detail request for those ids
 * fills searchVideos. Both calls are enqueued Retrofit callbacks. The detail request is started
 * from an IO coroutine inside the search's onResponse. Its items are saved under key 109 with the
 * search's next-page token, and Success is posted only after that save. A failure in either call
 * is logged and posted as Error.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.getCountry
import app.ui.joinVideoIds
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Returns as soon as the search call is enqueued, and its results arrive later on searchVideos. If
 * searchVideos returns no call, nothing is enqueued and nothing is posted.
 */
internal suspend fun AlreRelMusicViewModel.requestSearch(
    context: Context,
    part: String,
    query: String,
    pageToken: String?
) {
    val call = NewsRepository(ApiClient.doGetApiService(context)).searchVideos(
        context,
        part,
        query,
        pageToken
    )

    call?.enqueue(object : Callback<AlreRelDataResponse?> {
        override fun onResponse(
            call: Call<AlreRelDataResponse?>,
            response: Response<AlreRelDataResponse?>
        ) {
            if (response.isSuccessful) {
                // joinVideoIds turns the search items into the id string that the detail request
                // takes.
                response.body()?.let { data ->
                    val listVideos = joinVideoIds(data.items)
                    // The search's token is the one that fetches its next page.
                    val searchToken = data.nextPageToken
                    // Loading is posted only after the search has succeeded, from a coroutine
                    // started inside the Retrofit callback.
                    viewModelScope.launch(Dispatchers.IO) {
                        // The Loading state goes to searchVideos, the stream that later receives
                        // this detail request's result.
                        searchVideos.postValue(NetworkResponse.Loading(null))
                        // The detail request asks for snippet, statistics, contentDetails and
                        // status, using the country from getCountry and the page token this search
                        // was called with.
                        val listCall = NewsRepository(ApiClient.doGetApiService(context)).getVideosByIds(
                            context,
                            listVideos,
                            "snippet,statistics,contentDetails,status",
                            getCountry(context),
                            pageToken
                        )

                        listCall?.enqueue(object : Callback<AlreRelDataResponse?> {
                            override fun onResponse(
                                call: Call<AlreRelDataResponse?>,
                                response: Response<AlreRelDataResponse?>
                            ) {
                                // An unsuccessful response, or a successful one without a body, is
                                // posted as Error with its HTTP code. Only a successful response
                                // with a body reaches the block below, so just one of the two
                                // branches posts.
                                if (!response.isSuccessful || response.body() == null) {
                                    searchVideos.postValue(NetworkResponse.Error(null, Exception("HTTP ${response.code()}")))
                                }
                                if (response.isSuccessful) {
                                    response.body()?.let { data ->
                                        val nextPageToken = searchToken
                                        // The token saved with these items and posted with data is
                                        // the search's token, not the token of the detail
                                        // response.
                                        val listItems = data.items as ArrayList<Items>;
                                        // searchVideos reports Success once the items are stored.
                                        viewModelScope.launch(Dispatchers.IO) {

                                            listItems?.let {
                                                context.let { safeContext ->

                                                    NewsRepository(ApiClient.doGetApiService(context))
                                                        .insertAllItems(
                                                            109, safeContext,
                                                            nextPageToken, it
                                                        )

                                                }
                                            }
                                            // Holds the detail response, which carries the items
                                            // that were saved under 109, with the search's token.
                                            searchVideos.postValue(NetworkResponse.Success(data.copy(nextPageToken = searchToken)))
                                        }
                                    }
                                }
                            }

                            // When the detail call fails, this Error replaces the Loading state
                            // that was posted before the request.
                            override fun onFailure(call: Call<AlreRelDataResponse?>, t: Throwable) {
                                AppUtils.logError(TAG, "$TAG api failed due to error is $t")

                                searchVideos.postValue(NetworkResponse.Error(null, t as Exception))

                            }
                        })
                    }

                }
            }
        }

        // A failed search posts Error with no Loading before it, because Loading is posted only
        // after the search succeeds.
        override fun onFailure(call: Call<AlreRelDataResponse?>, t: Throwable) {
            AppUtils.logError(TAG, "$TAG api failed due to error is $t")

            searchVideos.postValue(NetworkResponse.Error(null, t as Exception))

        }
    })
}
