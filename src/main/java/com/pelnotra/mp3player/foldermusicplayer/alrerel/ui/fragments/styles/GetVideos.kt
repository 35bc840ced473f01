/*
 * Fetches one page of videos for a query, order and page token, passing the fixed value "26" to
 * getVideos, and reports progress through videosResult. Loading is posted first. The Retrofit
 * callback then either posts an error, or stores the page's items under type 106 with the page's
 * next-page token and then posts Success with the whole page. Storing and the success post run in
 * viewModelScope on the IO dispatcher.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles

import android.content.Context
import androidx.lifecycle.viewModelScope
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

//Using coroutine to get the video informations from api
internal suspend fun AlreRelStylesViewModel.requestVideos(
    context: Context,
    query: String,
    order: String,
    pageToken: String?
) {
    // Posted before the request is built, so observers show progress from the start.
    videosResult.postValue(NetworkResponse.Loading())
    val response: Call<AlreRelDataResponse>? =
        NewsRepository(ApiClient.doGetApiService(context)).getVideos(context, query, order, pageToken,"26")
    // A null Call from getVideos skips the request and leaves Loading as the last posted state.
    response?.enqueue(object : Callback<AlreRelDataResponse> {
        override fun onResponse(
            call: Call<AlreRelDataResponse>,
            response: Response<AlreRelDataResponse>
        ) {
            // An unsuccessful status or null body is posted as an error.
            if (!response.isSuccessful || response.body() == null) {
                videosResult.postValue(NetworkResponse.Error(exception = Exception("HTTP ${response.code()}")))
            }
            // The success path checks status and body again, so a bad response stops after the
            // error posted above.
            if (response.isSuccessful) {
                val videoPage: AlreRelDataResponse? = response.body()
                if (videoPage != null) {
                    val array = videoPage.items as ArrayList<Items>
                    // The page's own token is stored with its rows, so a later request can
                    // continue from this page.
                    val token = videoPage.nextPageToken
                    viewModelScope.launch(Dispatchers.IO) {
                        context?.let {
                            array?.let {
                                NewsRepository(ApiClient.doGetApiService(context)).insertAllItems(
                                    106,
                                    context,
                                    token,
                                    array
                                )
                            }
                        }
                        // Posted once the page is stored, so a reload of the cache finds it.
                        videosResult.postValue(NetworkResponse.Success(videoPage))
                    }
                }
            }
        }

        override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
            AppUtils.logError(TAG, "$TAG api failed due to error is ${t.message}")
            // Transport failures are logged, then posted to videosResult as errors.
            videosResult.postValue(NetworkResponse.Error(exception = t as Exception))
        }

    })
}
