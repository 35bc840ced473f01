/*
 * Requests one page of up to 25 videos for a playlist, page token and query, and reports the
 * outcome through viewModel.newsResponse. The request goes through Retrofit's enqueue, so this
 * function returns before any result arrives and the callback does the rest. On success, the items
 * and next page token go to insertAllItems inside an IO coroutine in viewModelScope, and Success
 * follows in that same coroutine.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.quarotro.AlreRelNewsViewModel

/**
 * Posts Loading first, then either Error or Success on the same LiveData; an unsuccessful response
 * or empty body posts Error.
 */
suspend fun fetchVideos(viewModel: AlreRelNewsViewModel,context: Context,playlistID:String?, pageToken:String?, query:String?){
    viewModel.newsResponse.postValue(
        NetworkResponse.Loading(null)
    )
    // A new repository and API service are built on every call, and the page size is passed as the
    // string "25".
    val call =
        NewsRepository(ApiClient.doGetApiService(context)).getVideos(
            context,
            playlistID,
            pageToken,
            query,
            "25"
        )
    // When getVideos returns null, nothing is enqueued and newsResponse stays at the Loading
    // posted above.
    call?.enqueue(object : Callback<AlreRelDataResponse> {
        override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
            AppUtils.logError(viewModel.tag, "${viewModel.tag} api failed due to error is $t")
            viewModel.newsResponse.postValue(NetworkResponse.Error(null, t as Exception))
        }

        override fun onResponse(
            call: Call<AlreRelDataResponse>,
            response: Response<AlreRelDataResponse>
        ) {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {

                    val allItems = responseBody.items as ArrayList
                    // This token is stored with the items, so it sits in the store under source
                    // 104 alongside the page it follows.
                    val nextPageToken = responseBody.nextPageToken

                    // Success is posted once the items are stored under source 104, so a reload of
                    // the cache finds them.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // context is a non-null parameter, so this block always runs and the
                        // insert finishes before Success is posted.
                        context?.let { context ->
                            NewsRepository(ApiClient.doGetApiService(context)).insertAllItems(
                                source = 104, context = context,
                                nextPageToken = nextPageToken, items = allItems
                            )
                        }
                        viewModel.newsResponse.postValue(NetworkResponse.Success(responseBody))
                    }
                } else {
                    viewModel.newsResponse.postValue(NetworkResponse.Error(null, Exception("Empty response body")))
                }
            } else {
                // A 404 reply, for example, posts an Error whose message is "Request failed with
                // code 404".
                viewModel.newsResponse.postValue(NetworkResponse.Error(null, Exception("Request failed with code ${response.code()}")))
            }
        }

    })
}
