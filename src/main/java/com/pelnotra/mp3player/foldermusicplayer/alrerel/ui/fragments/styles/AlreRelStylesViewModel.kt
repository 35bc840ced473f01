package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles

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
 * The styles page (type 106): its cached rows, the chart's (videosResult) and the search's
 * (searchResult) responses, and the paging state its scroll listener reads. Requests and cache
 * reads run on the IO dispatcher.
 */
class AlreRelStylesViewModel : ViewModel() {
    val TAG: String = AlreRelStylesViewModel::class.java.simpleName

    /** The token of the page a scroll asks for; null or empty after the last page. */
    @JvmField
    var nextPageToken: String? = null

    /** Set when the response replaces the shown rows rather than following them. */
    var isAppend = false

    /** While set, a scroll asks for the next page of searchQuery instead of the chart's. */
    var isSearch = false
    var searchQuery: String? = null

    /**
     * Filled from the cache read on IO.
     */
    val allItems = MutableLiveData<ArrayList<Items>>()
    val videosResult = MutableLiveData<NetworkResponse<AlreRelDataResponse>>()
    val searchResult = MutableLiveData<NetworkResponse<AlreRelDataResponse>>()

    fun doGetAllItems(context: Context) {
        // Runs off the main thread; it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) { loadAllItems(context) }
    }

    fun getVideos(context: Context, part: String, chart: String, pageToken: String?) {
        // Each call starts a separate coroutine in viewModelScope.
        viewModelScope.launch(Dispatchers.IO) { requestVideos(context, part, chart, pageToken) }
    }

    fun doSearchAndGetVideos(context: Context, part: String, query: String, pageToken: String?) {
        // The search's response arrives in searchResult, apart from the chart's in videosResult.
        viewModelScope.launch(Dispatchers.IO) { requestSearch(context, part, query, pageToken) }
    }

    /** The ids of the listed videos joined with ":", the player's queue. */
    fun getVideosId(list: List<Items>?): String = list.orEmpty().joinToString(":") { it.videoId.toString() }
}
