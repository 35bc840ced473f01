package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import androidx.lifecycle.viewModelScope
import utils.joinVideoIds
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import viewmodel.YTubeEntertainmentViewModel

/**
 * First step of a two-step search: collects the video ids from the search results, then requests
 * their full details.
 */
class DoSearchAndGetVideosCallback(
    private val viewModel: YTubeEntertainmentViewModel,
    private val context: Context,
    private val pageToken: String?,
) :
    Callback<AlreRelDataResponse> {
    override fun onFailure(
        call: Call<AlreRelDataResponse?>,
        t: Throwable,
    ) {
        AppUtils.logException(viewModel.TAG, "${viewModel.TAG} api failed due to error is $t")
        // The cast throws ClassCastException if the Throwable is not an Exception.
        viewModel.searchVideosResponse.i(NetworkResponse.Error(null, t as Exception))
    }

    override fun onResponse(
        call: Call<AlreRelDataResponse?>,
        response: Response<AlreRelDataResponse?>,
    ) {
        // Unsuccessful responses and empty bodies end the chain with nothing published.
        if (!response.isSuccessful) return
        val youTubeSearchResponse =
            response.body() ?: return

        val videoIds1 = youTubeSearchResponse.items.joinVideoIds()

        // The same pageToken given to the search is passed on to the detail request, not the
        // response's nextPageToken.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.doGetSearchVideos(
                context,
                videoIds1,
                "snippet,statistics,contentDetails,status",
                pageToken
            )
        }
    }
}
