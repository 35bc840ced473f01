package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The education page (type 107): its cached rows, the chart's and the search's responses, and the
 * paging state its scroll listener reads. Requests and cache reads run on the IO dispatcher.
 */
class YTubeEducationViewModel : ViewModel() {
    val TAG: String = YTubeEducationViewModel::class.java.simpleName

    /** The token of the page a scroll asks for; null or empty after the last page. */
    @JvmField
    var nextPageToken: String? = null

    /** Set when the response replaces the shown rows rather than following them. */
    var isLoadMore = false

    /** While set, a scroll asks for the next page of searchQuery instead of the chart's. */
    var isSearching = false
    var searchQuery: String? = null

    val allItems = MutableLiveData<ArrayList<Items>>()
    val videosResponse = MutableLiveData<NetworkResponse<AlreRelDataResponse>>()
    val searchResponse = MutableLiveData<NetworkResponse<AlreRelDataResponse>>()

    fun doGetAllItems(context: Context) {
        // this@YTubeEducationViewModel is the ViewModel, since this inside launch is the scope.
        // The call goes to a two-parameter function, not to this method.
        viewModelScope.launch(Dispatchers.IO) { doGetAllItems(context, this@YTubeEducationViewModel) }
    }

    fun getVideos(context: Context, part: String, chart: String, pageToken: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Context comes first here, unlike the comedy page's helper, which takes the ViewModel
            // first.
            getVideos(context, this@YTubeEducationViewModel, part, chart, pageToken)
        }
    }

    fun doSearchAndGetVideos(context: Context, part: String, query: String, pageToken: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The coroutine is cancelled with viewModelScope when the ViewModel is cleared.
            doSearchAndGetVideos(context, this@YTubeEducationViewModel, part, query, pageToken)
        }
    }
}
