/*
 * Fetches videos in two steps and reports both through viewModel.moreNewsResponse. A search by
 * channel, page token and query yields video ids and a page token. A second request then fetches
 * the details of those ids, with the device country and the query. The detailed items are stored
 * under source 109, and Success carries the search's page token instead of the details response's.
 * Loading is posted only once the search has succeeded, so a failed or empty search leaves no
 * Loading behind.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import app.ui.getCountry
import app.ui.joinVideoIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.quarotro.AlreRelNewsViewModel

suspend fun searchAndFetchVideos(

    context: Context,
    channelId: String?,
    pageToken: String?,
    query: String?,
    viewModel: AlreRelNewsViewModel
) {
    // A null call from searchVideos means nothing is enqueued and moreNewsResponse is not touched.
    val call = NewsRepository(ApiClient.doGetApiService(context)).searchVideos(context, channelId, pageToken, query)
    call?.enqueue(object : Callback<AlreRelDataResponse> {
        override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
            AppUtils.logError(viewModel.tag, "${viewModel.tag} api failed due to error is $t")
            viewModel.moreNewsResponse.postValue(NetworkResponse.Error(null, t as Exception))
        }

        override fun onResponse(call: Call<AlreRelDataResponse>, response: Response<AlreRelDataResponse>) {
            // Unsuccessful responses and empty bodies post nothing, so moreNewsResponse keeps its
            // previous value.
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {


                    // All ids of this search page go into one value, so the second request covers
                    // the whole page in one call.
                    val videoIds = responseBody.items.joinVideoIds()  // Using a custom extension function to join video IDs
                    // The search's token is the one that fetches its next page.
                    val searchToken = responseBody.nextPageToken


                    // If viewModelScope is cancelled before this coroutine starts, neither Loading
                    // nor the details request happens.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Loading, the result and errors all go to moreNewsResponse, so its
                        // observer is told when this finishes.
                        viewModel.moreNewsResponse.postValue(NetworkResponse.Loading(null))

                        // This inner call shadows the outer one. It asks for the snippet,
                        // statistics, contentDetails and status parts of every id, and if it is
                        // null, Loading stays as the last posted value.
                        val call = NewsRepository(ApiClient.doGetApiService(context))
                            .getVideosByIds(
                                context, videoIds, "snippet,statistics,contentDetails,status",
                                context.getCountry(), query
                            )

                        call?.enqueue(object : Callback<AlreRelDataResponse> {
                            override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
                                AppUtils.logError(viewModel.tag, "${viewModel.tag} api failed due to error is $t")
                                viewModel.moreNewsResponse.postValue(NetworkResponse.Error(null, t as Exception))
                            }

                            override fun onResponse(
                                call: Call<AlreRelDataResponse>,
                                response: Response<AlreRelDataResponse>
                            ) {
                                // This check is separate from the branch below. A 500 reply posts
                                // Error with the message "HTTP 500" and the branch below skips it.
                                // A successful reply with no body also posts Error, with its
                                // success code in the message.
                                if (!response.isSuccessful || response.body() == null) {
                                    viewModel.moreNewsResponse.postValue(NetworkResponse.Error(null, Exception("HTTP ${response.code()}")))
                                }
                                if (response.isSuccessful) {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        val allItems = responseBody.items as ArrayList

                                        // The success is posted once the items are stored, with
                                        // the search's token.
                                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                                            // Source 109 keeps search results apart from the 104
                                            // used by fetchVideos and fetchAllItems, and the
                                            // stored token is searchToken too.
                                            context?.let {context->
                                                NewsRepository(ApiClient.doGetApiService(context)).insertAllItems(109, context, searchToken, allItems)

                                            }
                                            // copy builds a new response that differs from the
                                            // fetched one only in nextPageToken; responseBody
                                            // itself is left unchanged.
                                            viewModel.moreNewsResponse.postValue(NetworkResponse.Success(responseBody.copy(nextPageToken = searchToken)))
                                        }
                                    }
                                }


                            }
                        })
                    }


                }
            }
        }
    })
}
