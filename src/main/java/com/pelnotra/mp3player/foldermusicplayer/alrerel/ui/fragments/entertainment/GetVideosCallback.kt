/*
 * Handles a page of videos from requestVideos. Failures, unsuccessful responses and empty bodies
 * each post an Error on dataResponse, while a good body is stored under category 102, the category
 * loadAllItems reads, and is then posted as Success.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.alrerel.AlreRelEntertainmentViewModel

/**
 * Holds the view model and context so the IO coroutine can store the page after the Retrofit
 * callback returns.
 */
class GetVideosCallback(
    private val viewModel: AlreRelEntertainmentViewModel,
    private val context: Context,
) : Callback<AlreRelDataResponse> {
    override fun onFailure(call: Call<AlreRelDataResponse?>, t: Throwable) {
        AppUtils.logError(viewModel.tag, "${viewModel.tag} api failed due to error is $t")
        viewModel.dataResponse.postValue(NetworkResponse.Error(null, t as Exception))


    }

    override fun onResponse(
        call: Call<AlreRelDataResponse?>,
        response: Response<AlreRelDataResponse?>,
    ) {
        // Unsuccessful responses and empty bodies are posted to dataResponse as Error.
        if (!response.isSuccessful) {
            viewModel.dataResponse.postValue(NetworkResponse.Error(null, Exception("HTTP ${response.code()}")))
            return
        }
        val youTubeResponse = response.body() ?: run {
            viewModel.dataResponse.postValue(NetworkResponse.Error(null, Exception("Empty response body")))
            return
        }
        val arrayList = youTubeResponse.items as ArrayList<Items>

        // The token is the response's own, unlike DoGetSearchVideosCallback, which substitutes the
        // search token.
        val nextPageToken: String? = youTubeResponse.nextPageToken

        // Success is published once the page is stored, so a reload of the cache finds it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.doInsertAllItems(context, arrayList, 102, nextPageToken)
            // The Success payload is the full, unmodified response, including that same
            // nextPageToken.
            viewModel.dataResponse.postValue(NetworkResponse.Success(youTubeResponse))
        }

    }
}
