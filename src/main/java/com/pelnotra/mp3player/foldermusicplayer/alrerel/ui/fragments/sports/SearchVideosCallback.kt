/*
 * Finishes a search begun by SearchAndGetVideosCallback. Video details from a successful response
 * are stored under key 109, apart from the category list's 105, together with the search's page
 * token; then Success is posted on searchResponse. A failed call, a non-2xx status or a null body
 * posts Error instead. The details response's own nextPageToken is replaced by the search's token,
 * in both the stored rows and the posted body.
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
 * Handles the second step of a search: stores the fetched video details and publishes them on
 * searchResponse.
 */
class SearchVideosCallback(
    private val viewModel: SportsViewModel,
    private val context: Context,
    private val searchToken: String?
) : Callback<AlreRelDataResponse> {

    override fun onFailure(call: Call<AlreRelDataResponse>, t: Throwable) {
        val tag = viewModel.tag
        AppUtils.logError(tag, "$tag api failed due to error is ${t.message}")
        // Failures are reported on searchResponse, the same stream the success path uses, so
        // observers of search see both outcomes.
        viewModel.searchResponse.postValue(NetworkResponse.Error(null, t as Exception))
    }

    override fun onResponse(call: Call<AlreRelDataResponse>, response: Response<AlreRelDataResponse>) {
        // This check and the block below exclude each other: a failure posts Error here and the
        // block is skipped, while a success posts nothing here. For example, a 500 posts "HTTP
        // 500", and a 200 with a null body posts "HTTP 200".
        if (!response.isSuccessful || response.body() == null) {
            viewModel.searchResponse.postValue(NetworkResponse.Error(null, Exception("HTTP ${response.code()}")))
        }
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val items = body.items as ArrayList<Items>
                // If the search returned token A, then A is stored and posted whatever token the
                // details response carried, so the next page request continues the search.
                val nextPagetoken = searchToken
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    if (context != null) {
                        if (items != null) {
                            val repository = NewsRepository(ApiClient.doGetApiService(context))
                            repository.insertAllItems(109, context, nextPagetoken, items)
                        }
                    }
                    // Posted once the rows are stored, with the search's token.
                    viewModel.searchResponse.postValue(NetworkResponse.Success(body.copy(nextPageToken = searchToken)))
                }
            }
        }
    }
}
