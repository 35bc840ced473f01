/*
 * Runs a two-step search: the search request yields matching items, and their ids feed a second
 * request that fetches snippet, statistics, contentDetails and status for the device's country.
 * State goes to viewModel.searchResponse. Error is posted on a network failure in either step or
 * on a non-2xx details response, Loading once the search succeeds, and Success with the details
 * page. Details items are cached under key 109, apart from the 103 used by the category feed, and
 * the page handed to observers carries the search's nextPageToken instead of the details
 * response's own.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy

import android.content.Context

import androidx.lifecycle.viewModelScope

import app.ui.getCountry
import app.ui.joinVideoIds

import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository

// search videos, then load their details
fun doSearchAndGetVideos(
    context: Context,
    nextPageToken: String?,
    videoCategoryId: String?,
    query: String?,
    viewModel: AlreRelComedyViewModel
) {
    val searchVideos = NewsRepository(
        ApiClient.doGetApiService(context)
    ).searchVideos(context, nextPageToken, videoCategoryId, query)
    searchVideos?.enqueue(object : Callback<AlreRelDataResponse> {
        override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
            AppUtils.logError(viewModel.tag, " api failed due to error is " + t.message)
            viewModel.searchResponse.postValue(NetworkResponse.Error(exception = t as Exception))
        }

        override fun onResponse(
            call: Call<AlreRelDataResponse>,
            response: Response<AlreRelDataResponse>
        ) {
            // A non-2xx search response returns here with nothing posted, so searchResponse keeps
            // whatever state it had.
            if (!response.isSuccessful) return
            val body = response.body()
            body?.let {
                val videosId = joinVideoIds(it.items)
                // The search's token is the one that fetches its next page.
                val searchToken = it.nextPageToken
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Loading is posted only now, after the search has succeeded, from the IO
                    // coroutine; postValue delivers it on the main thread.
                    viewModel.searchResponse.postValue(NetworkResponse.Loading(null))
                    val call = NewsRepository(
                        ApiClient.doGetApiService(context)
                    ).getVideosByIds(
                        context, videosId, "snippet,statistics,contentDetails,status", getCountry(
                            context
                        ), query
                    )
                    call?.enqueue(object : Callback<AlreRelDataResponse> {
                        override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
                            AppUtils.logError(viewModel.tag, " api failed due to error is " + t.message)
                            viewModel.searchResponse.postValue(NetworkResponse.Error(exception = t as Exception))
                        }

                        override fun onResponse(
                            call: Call<AlreRelDataResponse>,
                            response: Response<AlreRelDataResponse>
                        ) {
                            if (!response.isSuccessful) {
                                viewModel.searchResponse.postValue(NetworkResponse.Error(exception = Exception("HTTP " + response.code())))
                                return
                            }
                            response.body()?.let {
                                val items = it.items as ArrayList<Items>
                                // Example: the search returns token B and the details call returns
                                // its own token. page keeps every details field but carries B, so
                                // passing it back as nextPageToken continues the search instead of
                                // the details list.
                                val page = it.copy(nextPageToken = searchToken)
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    context?.let {
                                        items?.let { items1 ->
                                            NewsRepository(
                                                ApiClient.doGetApiService(it)
                                            ).insertAllItems(109, context, searchToken, items1)
                                        }
                                    }
                                    viewModel.searchResponse.postValue(NetworkResponse.Success(page))
                                }
                            }
                        }

                    })
                }

            }
        }

    })
}
