/*
 * Handles the details call that doGetSearchVideos enqueues. Failures and bad responses become an
 * Error on detailResponse, and a good body is stored under category 109 before Success is posted.
 * Its page token comes from the search, not from the details response.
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
 * Handles the video-details response started by doGetSearchVideos; results are published on
 * detailResponse and stored under category 109.
 */
class DoGetSearchVideosCallback(
    private val viewModel: AlreRelEntertainmentViewModel,
    private val context: Context,
    private val searchToken: String?,
) : Callback<AlreRelDataResponse> {
    /**
     * Network or conversion failures land here, and the error is logged and posted with no data.
     */
    override fun onFailure(call: Call<AlreRelDataResponse?>, t: Throwable) {
        AppUtils.logError(viewModel.tag, "${viewModel.tag} api failed due to error is $t")
        viewModel.detailResponse.postValue(NetworkResponse.Error(null, t as Exception))
    }

    override fun onResponse(
        call: Call<AlreRelDataResponse?>,
        response: Response<AlreRelDataResponse?>,
    ) {
        // Unsuccessful responses and empty bodies are posted to detailResponse as Error.
        if (!response.isSuccessful || response.body() == null) {
            viewModel.detailResponse.postValue(NetworkResponse.Error(null, Exception("HTTP ${response.code()}")))
        }
        // An empty body from a successful response falls through to the Elvis return below, after
        // its Error was already posted above.
        if (!response.isSuccessful) return
        val youTubeEntertainmentResponse =
            response.body() ?: return

        val arrayList = youTubeEntertainmentResponse.items as ArrayList<Items>
        // The copy changes only nextPageToken, so the published page and the stored rows both
        // carry searchToken.
        val page = youTubeEntertainmentResponse.copy(nextPageToken = searchToken)

        // Success is published once the rows are stored, with the search's token.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.doInsertAllItems(context, arrayList, 109, searchToken)
            viewModel.detailResponse.postValue(NetworkResponse.Success(page))
        }

    }
}
