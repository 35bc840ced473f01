/*
 * Runs a two-step search chain for the styles view model. A search call returns a page of results,
 * and their ids are joined into one query for a second call. That second call fetches snippet,
 * statistics, content details and status for those videos. The detailed items are stored under
 * type 109 with the search page's next-page token, then posted to searchResult as Success carrying
 * that token. Both calls use Retrofit enqueue callbacks. Work after the first response moves into
 * viewModelScope on the IO dispatcher, and the chain's Loading, errors and result all go to
 * searchResult.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.getCountry
import app.ui.joinVideoIds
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

//Using coroutine to do search request and get video informations from api
internal suspend fun AlreRelStylesViewModel.requestSearch(
    context: Context,
    query: String,
    order: String,
    part: String?
) {
    // searchVideos may return null, in which case the safe call below skips the request and
    // nothing is posted.
    val response: Call<AlreRelDataResponse>? =
        NewsRepository(ApiClient.doGetApiService(context)).searchVideos(context, query, order, part)
    response?.enqueue(object : Callback<AlreRelDataResponse> {
        override fun onResponse(
            call: Call<AlreRelDataResponse>,
            response: Response<AlreRelDataResponse>
        ) {
            if (response.isSuccessful) {
                val searchPage: AlreRelDataResponse? = response.body()
                if (searchPage != null) {
                    // joinVideoIds builds the id query for the detail request from the search
                    // page's items.
                    val query1 = joinVideoIds(searchPage.items)
                    // The search's token is the one that fetches its next page.
                    val searchToken = searchPage.nextPageToken
                    viewModelScope.launch(Dispatchers.IO) {
                        // Loading goes to searchResult, where the result and errors of this
                        // chain go too.
                        searchResult.postValue(NetworkResponse.Loading())
                        // The detail request asks for four parts of each video, scoped to the
                        // country from getCountry, and passes part on unchanged from the search
                        // call.
                        val response1: Call<AlreRelDataResponse>? =
                            NewsRepository(ApiClient.doGetApiService(context)).getVideosByIds(
                                context,
                                query1,
                                "snippet,statistics,contentDetails,status",
                                getCountry(context),
                                part
                            )
                        response1?.enqueue(object : Callback<AlreRelDataResponse> {
                            override fun onResponse(
                                call: Call<AlreRelDataResponse>,
                                response: Response<AlreRelDataResponse>
                            ) {
                                if (response.isSuccessful) {
                                    val list1 = response.body()
                                    if (list1 != null) {
                                        val array = list1.items as ArrayList<Items>
                                        val token = searchToken
                                        // Storing and the final post run in viewModelScope on IO,
                                        // so this work ends with the view model.
                                        viewModelScope.launch(Dispatchers.IO) {
                                            context?.let {
                                                if (array != null)
                                                    // The rows are stored under type 109, kept apart
                                                    // from the type 106 rows that the plain video
                                                    // listing stores.
                                                    NewsRepository(ApiClient.doGetApiService(it)).insertAllItems(
                                                        109,
                                                        it,
                                                        token,
                                                        array
                                                    )
                                            }
                                            // Posted once the rows are stored, with the search's
                                            // token.
                                            searchResult.postValue(NetworkResponse.Success(list1.copy(nextPageToken = token)))
                                        }
                                    } else {
                                        // A successful status with no body is still reported as an
                                        // error tagged with TAG.
                                        searchResult.postValue(NetworkResponse.Error(exception = Exception("$TAG empty response body")))
                                    }
                                } else {
                                    // A status outside 2xx becomes an error naming the code, for
                                    // example 404 gives "api failed with code 404" after the tag.
                                    searchResult.postValue(NetworkResponse.Error(exception = Exception("$TAG api failed with code ${response.code()}")))
                                }
                            }

                            // Transport failures of the detail call are logged, then posted to
                            // searchResult as errors.
                            override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
                                AppUtils.logError(TAG, "$TAG api failed due to error is ${t.message}")
                                searchResult.postValue(NetworkResponse.Error(exception = t as Exception))
                            }

                        })
                    }
                }
            }
        }

        // Transport failures of the search call itself are logged, then posted the same way.
        override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
            AppUtils.logError(TAG, "$TAG api failed due to error is ${t.message}")
            searchResult.postValue(NetworkResponse.Error(exception = t as Exception))
        }

    })
}
