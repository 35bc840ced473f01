/*
 * Runs a two-step search and reports the outcome through the view model's searchResponse LiveData:
 * a search call whose items give video ids, then a details call for those ids. Both steps are
 * asynchronous Retrofit enqueues, and the second starts inside a viewModelScope IO coroutine from
 * the first callback. The detail items are stored before Success is posted. The search's
 * nextPageToken is carried through both steps, so the stored page and the posted body hold the
 * search cursor rather than the detail call's.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import app.ui.getCountry
import app.ui.joinVideoIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Returns as soon as the search is enqueued, and results arrive later only through searchResponse.
 * If searchVideos returns a null Call, nothing is posted at all.
 */
suspend fun doSearchAndGetVideos(
    context: Context,
    viewModel: YTubeEducationViewModel,
    title: String,
    dimenSion: String,
    todayNewsType: String?
) {
    NewsRepository(
        ApiClient.doGetApiService(
            context
        )
    ).searchVideos(
        context,
        title,
        dimenSion,
        todayNewsType
    )?.enqueue(object : Callback<AlreRelDataResponse> {
        override fun onResponse(call: Call<AlreRelDataResponse>, response: Response<AlreRelDataResponse>) {
            // An unsuccessful search status or a null body posts nothing, so searchResponse keeps
            // whatever it held before.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // The joined ids become the ids argument of getVideosByIds below.
                    val videoIds = joinVideoIds(body.items)
                    // The search's token is the one that fetches its next page.
                    val searchToken = body.nextPageToken
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Loading is posted only after the search succeeded, so a failed search
                        // never shows a loading state.
                        viewModel.searchResponse.postValue(NetworkResponse.Loading(null))
                        // Requests the snippet, statistics, contentDetails and status parts for
                        // the ids, using the country from getCountry and the same todayNewsType as
                        // the search.
                        val doGetApiService =
                            NewsRepository(ApiClient.doGetApiService(context))
                                .getVideosByIds(
                                    context,
                                    videoIds,
                                    "snippet,statistics,contentDetails,status",
                                    getCountry(context),
                                    todayNewsType
                                )
                        if (doGetApiService != null) {
                            // A successful detail call with a non-null body posts Success to
                            // searchResponse; an unsuccessful HTTP status or empty body posts Error.
                            doGetApiService?.enqueue(object : Callback<AlreRelDataResponse> {
                                override fun onResponse(
                                    call: Call<AlreRelDataResponse>,
                                    response: Response<AlreRelDataResponse>
                                ) {
                                    if (!response.isSuccessful || response.body() == null) {
                                        viewModel.searchResponse.postValue(NetworkResponse.Error(null, Exception("HTTP ${response.code()}")))
                                    }
                                    if (response.isSuccessful) {
                                        val body = response.body()
                                        if (body != null) {
                                            val list = body.items as ArrayList<Items>
                                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                                // The detail items are stored under 109 together
                                                // with the search token, and Success is posted only
                                                // after this call returns.
                                                NewsRepository(
                                                    ApiClient.doGetApiService(
                                                        context
                                                    )
                                                ).insertAllItems(
                                                    109,
                                                    context, searchToken,
                                                    list
                                                )
                                                // copy replaces the detail response's own
                                                // nextPageToken with the search's, because the
                                                // details call is by ids and paging must continue
                                                // from the search.
                                                viewModel.searchResponse.postValue(
                                                    NetworkResponse.Success(body.copy(nextPageToken = searchToken)))
                                            }
                                        }
                                    }
                                }

                                // A transport failure of the details call logs under the view
                                // model's TAG and posts Error, replacing the earlier Loading.
                                override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
                                    AppUtils.logError(viewModel.TAG, viewModel.TAG + " api failed due to error is " + t)
                                    viewModel.searchResponse.postValue(
                                        NetworkResponse.Error(null, t as Exception))
                                }
                            })
                        }
                    }
                }
            }
        }

        // A failed search call skips the details step entirely and never posts Loading, only this
        // Error.
        override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
            AppUtils.logError(viewModel.TAG, viewModel.TAG + " api failed due to error is " + t)
            viewModel.searchResponse.postValue(
                NetworkResponse.Error(null, t as Exception))
        }
    })
}
