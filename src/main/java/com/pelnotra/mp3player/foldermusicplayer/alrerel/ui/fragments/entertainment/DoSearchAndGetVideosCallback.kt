/*
 * Takes a search response, joins its item ids and starts the details request for them on an IO
 * coroutine, passing the search's nextPageToken along. Only a transport failure reports an Error
 * here.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.joinVideoIds
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.alrerel.AlreRelEntertainmentViewModel

class DoSearchAndGetVideosCallback(
    private val viewModel: AlreRelEntertainmentViewModel,
    private val context: Context,
) :
    Callback<AlreRelDataResponse> {
    override fun onFailure(
        call: Call<AlreRelDataResponse?>,
        t: Throwable,
    ) {
        AppUtils.logError(viewModel.tag, "${viewModel.tag} api failed due to error is $t")
        viewModel.detailResponse.postValue(NetworkResponse.Error(null, t as Exception))
    }

    override fun onResponse(
        call: Call<AlreRelDataResponse?>,
        response: Response<AlreRelDataResponse?>,
    ) {
        // Unlike onFailure, an unsuccessful response or empty body returns without posting
        // anything, so detailResponse keeps its previous state.
        if (!response.isSuccessful) return
        val youTubeSearchResponse =
            response.body() ?: return

        val videoIds1 = youTubeSearchResponse.items.joinVideoIds()

        // The search's nextPageToken goes with the found videos: it fetches the search's next page.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // doGetSearchVideos is suspend, so it runs inside viewModelScope; it posts Loading and
            // enqueues DoGetSearchVideosCallback with this token as searchToken.
            viewModel.doGetSearchVideos(
                context,
                videoIds1,
                "snippet,statistics,contentDetails,status",
                youTubeSearchResponse.nextPageToken
            )
        }
    }
}
