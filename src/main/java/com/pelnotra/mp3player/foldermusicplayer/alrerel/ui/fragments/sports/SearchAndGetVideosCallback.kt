/*
 * Handles the first step of a search. For a successful response with a body, the items' video ids
 * are passed to getVideosByIds, and that call is enqueued with SearchVideosCallback, which stores
 * and publishes the details. The search's nextPageToken goes along, so the next page continues the
 * search. A network failure posts Error on searchResponse.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports

import sports.SportsViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.getCountry
import app.ui.joinVideoIds
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchAndGetVideosCallback(
    private val viewModel: SportsViewModel,
    private val context: Context,
    private val query: String?
) : Callback<AlreRelDataResponse> {

    override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
        val tag = viewModel.tag
        AppUtils.logError(tag, "$tag api failed due to error is ${t.message}")
        viewModel.searchResponse.postValue(NetworkResponse.Error(null, t as Exception))
    }

    /**
     * A non-2xx response or a null body returns without posting anything, so searchResponse keeps
     * its previous value.
     */
    override fun onResponse(call: Call<AlreRelDataResponse>, response: Response<AlreRelDataResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val videoIds = body.items.joinVideoIds()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Loading is posted only once the search step has succeeded, so it marks the
                    // details request.
                    viewModel.searchResponse.postValue(NetworkResponse.Loading(null))
                    val getVideosCall =
                        NewsRepository(ApiClient.doGetApiService(context)).getVideosByIds(
                            context,
                            videoIds,
                            "snippet,statistics,contentDetails,status",
                            getCountry(context),
                            query
                        )

                    // The repository may return no call; then nothing is enqueued and no result is
                    // posted.
                    // The search's token goes along: it fetches the search's next page.
                    getVideosCall?.enqueue(SearchVideosCallback(viewModel, context, body.nextPageToken))

                }

            }
        }
    }
}
