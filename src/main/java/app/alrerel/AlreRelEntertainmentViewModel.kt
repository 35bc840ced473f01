package app.alrerel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment.loadAllItems
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment.requestSearch
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment.requestVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The entertainment page (type 102). Holds the search and paging state that EndlessScrollListener
 * reads to decide how, or whether, to load more. Requests and cache reads run on the IO
 * dispatcher.
 */
class AlreRelEntertainmentViewModel : ViewModel() {

    var query: String? = null
    /** While set, a scroll asks for the next page of query instead of the chart's. */
    var isSearch: Boolean = false
    /** Set when the response replaces the shown rows rather than following them. */
    var isRefresh: Boolean = false
    val tag = AlreRelEntertainmentViewModel::class.java.simpleName
    @JvmField
    var nextPageToken: String? = null
    var dataResponse = MutableLiveData<NetworkResponse<AlreRelDataResponse>>()
    var detailResponse = MutableLiveData<NetworkResponse<AlreRelDataResponse>>()
    var itemsLiveData = MutableLiveData<ArrayList<Items>>()

    fun doGetAllItems(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { loadAllItems(context) }
    }

    fun getVideos(context: Context, part: String, chart: String, pageToken: String?) {
        viewModelScope.launch(Dispatchers.IO) { requestVideos(context, part, chart, pageToken) }
    }

    fun doSearchAndGetVideos(context: Context, part: String, query: String, pageToken: String?) {
        viewModelScope.launch(Dispatchers.IO) { requestSearch(context, part, query, pageToken) }
    }
}
