/*
 * Loads one page of videos for a title and dimension, passing the fixed argument "27", and reports
 * it through the view model's videosResponse LiveData. Loading is posted first, then the Retrofit
 * call is enqueued. Its callback either posts Error, or, inside a viewModelScope IO coroutine,
 * stores the items under 107 with the page's nextPageToken and then posts Success with the
 * unchanged body.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun getVideos(
    context: Context,
    viewModel: YTubeEducationViewModel,
    title: String,
    dimenSion: String,
    todayNewsType: String?
) {
    // Loading is posted before the request, so if getVideos returns a null Call the state stays
    // Loading with no later update.
    viewModel.videosResponse.postValue(NetworkResponse.Loading(null))
    NewsRepository(
        ApiClient.doGetApiService(
            context
        )
    ).getVideos(context, title, dimenSion, todayNewsType, "27")?.enqueue(object : Callback<AlreRelDataResponse> {
        override fun onResponse(call: Call<AlreRelDataResponse>, response: Response<AlreRelDataResponse>) {
            // Covers a failing HTTP status and also a successful status with no body. The branch
            // below runs only for a successful status with a body, so exactly one of Error or the
            // store-and-Success path runs.
            if (!response.isSuccessful || response.body() == null) {
                viewModel.videosResponse.postValue(NetworkResponse.Error(null, Exception("HTTP ${response.code()}")))
            }
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val list = body.items as ArrayList<Items>
                    val nextPageToken = body.nextPageToken
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        NewsRepository(ApiClient.doGetApiService(context)).insertAllItems(
                            107,
                            context,
                            nextPageToken,
                            list
                        )
                        // Posted once the page is stored, so a reload of the cache finds it.
                        viewModel.videosResponse.postValue(NetworkResponse.Success(body))
                    }

                }

            }
        }

        override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
            AppUtils.logError(viewModel.TAG, viewModel.TAG + " api failed due to error is " + t)
         viewModel.videosResponse.postValue(NetworkResponse.Error(null, t as Exception))
        }
    })
}
