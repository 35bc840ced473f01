/*
 * Handles the response to the category request started by getVideos. For a successful response
 * with a body, the items are stored under key 105 inside an IO coroutine in viewModelScope, and
 * only then is Success posted on mostPopularResponse. Any other outcome (network failure, non-2xx
 * status or empty body) ends in an Error on the same LiveData.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports

import sports.SportsViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles category video results: caches them under key 105 and publishes them on mostPopularResponse.
 */
class GetVideosCallback(
    private val viewModel: SportsViewModel,
    private val context: Context
) : Callback<AlreRelDataResponse> {

    override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
        val tag = viewModel.tag
        AppUtils.logError(tag, "$tag api failed due to error is ${t.message}")
        // Errors go to mostPopularResponse, matching the Loading state that getVideos posts first.
        viewModel.mostPopularResponse.postValue(NetworkResponse.Error(null, t as Exception))
    }

    /**
     * Only a 2xx response with a non-null body takes the success path; anything else falls through
     * to the Error at the end.
     */
    override fun onResponse(call: Call<AlreRelDataResponse>, response: Response<AlreRelDataResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val items = body.items as ArrayList<Items>
                val nextPagetoken = body.nextPageToken
                // The insert runs on Dispatchers.IO, off the callback's thread. If the view model
                // is cleared first, the coroutine is cancelled, and neither the insert nor the
                // Success post may happen.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    if (context != null) {
                        if (items != null) {
                            val repository = NewsRepository(ApiClient.doGetApiService(context))
                            repository.insertAllItems(105, context, nextPagetoken, items)
                        }
                    }
                    // Published once the page is stored, so a reload of the cache finds it.
                    viewModel.mostPopularResponse.postValue(NetworkResponse.Success(body))
                }
                // Skips the Error post, since the result is posted later from the coroutine.
                return
            }
        }
        // For example, a 404 posts an Error with message "HTTP 404", and a 200 with a null body
        // posts "HTTP 200".
        viewModel.mostPopularResponse.postValue(NetworkResponse.Error(null, Exception("HTTP ${response.code()}")))
    }
}
