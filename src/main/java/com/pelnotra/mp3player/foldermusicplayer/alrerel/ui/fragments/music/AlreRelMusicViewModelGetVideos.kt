/*
 * Requests one page of chart videos and reports its progress on videos: first Loading, then Error
 * or Success. The enqueued Retrofit callback saves a successful page, with its next-page token,
 * under key 101 in an IO coroutine, and posts Success after that save. loadAllItems reads the same
 * key back.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music

import android.content.Context
import androidx.lifecycle.viewModelScope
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

 /**
  * Posts Loading before the call is built, so observers see it even if the repository returns no
  * call and nothing else is posted.
  */
 internal  suspend fun AlreRelMusicViewModel.requestVideos(
    context: Context,
    part: String,
    chart: String,
    pageToken: String?
) {
    videos.postValue(NetworkResponse.Loading(null))
    val call = NewsRepository(ApiClient.doGetApiService(context)).getVideos(
        context,
        part,
        chart,
        pageToken,
        "10"
    )

    call?.enqueue(object : Callback<AlreRelDataResponse?> {
        override fun onResponse(
            call: Call<AlreRelDataResponse?>,
            response: Response<AlreRelDataResponse?>
        ) {
            // An unsuccessful response or an empty body is posted to videos as Error.
            if (!response.isSuccessful || response.body() == null) {
                videos.postValue(NetworkResponse.Error(null, Exception("HTTP ${response.code()}")))
            }
            // Only a successful response with a body reaches the save, because the check above has
            // already posted Error for every other response.
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    val nextPageToken =
                        data.nextPageToken
                    val listItems = data.items as ArrayList<Items>;
                    // Success is posted once the items are stored under key 101, so a reload of
                    // the cache finds them.
                    viewModelScope.launch(Dispatchers.IO) {

                        listItems?.let {
                            context.let { safeContext ->

                                NewsRepository(ApiClient.doGetApiService(context))
                                    .insertAllItems(
                                        101, safeContext,
                                        nextPageToken, it
                                    )

                            }
                        }
                        videos.postValue(NetworkResponse.Success(data))
                    }
                }
            }
        }

        // A failure raised by the call itself, rather than an HTTP error code, is logged and
        // posted as Error.
        override fun onFailure(call: Call<AlreRelDataResponse?>, t: Throwable) {
            AppUtils.logError(TAG, "$TAG api failed due to error is $t")

            videos.postValue(NetworkResponse.Error(null, t as Exception))

        }
    })
}
