/*
 * Requests one page of videos for a category and region and reports progress through
 * viewModel.videosResponse. Loading is posted first. Error follows on a network failure, a non-2xx
 * code or an empty body, and Success follows on a usable page. Each successful page is written to
 * the store under key 103 with its nextPageToken, and 103 is the key doGetAllItems reads back.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy

import android.content.Context

import androidx.lifecycle.viewModelScope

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

// fetch videos of a specific category and region
fun getVideos(
    viewModel: AlreRelComedyViewModel,
    context: Context,
    videoCategoryId: String,
    regionCode: String,
    nextToken: String?
) {
    // Posted before the request is built, so observers see Loading ahead of any Error or Success
    // from the callbacks.
    viewModel.videosResponse.postValue(NetworkResponse.Loading(null))
    val videosByCategory = NewsRepository(
        ApiClient.doGetApiService(context)
    ).getVideos(context, videoCategoryId, regionCode, nextToken, "23")
    // enqueue runs the request asynchronously; if the repository returns a null call, no request
    // is made and no further state is posted.
    videosByCategory?.enqueue(object : Callback<AlreRelDataResponse> {
        override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
            AppUtils.logError(viewModel.tag, " api failed due to error is " + t.message)
            viewModel.videosResponse.postValue(NetworkResponse.Error(exception = t as Exception))
        }

        override fun onResponse(
            call: Call<AlreRelDataResponse>,
            response: Response<AlreRelDataResponse>
        ) {
            // A non-2xx response or an empty body is posted as an error.
            if (!response.isSuccessful || response.body() == null) {
                viewModel.videosResponse.postValue(NetworkResponse.Error(exception = Exception("HTTP " + response.code())))
            }
            // The error for a non-2xx code is already posted, so only a successful response goes
            // on, and a null body falls through the let below.
            if (!response.isSuccessful) return
            response.body()?.let { videoList ->
                val items = videoList.items as ArrayList<Items>
                val nextPageToken = videoList.nextPageToken
                // Success is posted once the items are stored, so a reload of the cache finds them.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    context?.let {
                        items?.let { items1 ->
                            NewsRepository(
                                ApiClient.doGetApiService(it)
                            ).insertAllItems(103, context, nextPageToken, items1)
                        }
                    }
                    viewModel.videosResponse.postValue(NetworkResponse.Success(videoList))
                }
            }
        }

    })
}
