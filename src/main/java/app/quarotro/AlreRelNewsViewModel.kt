package app.quarotro

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news.fetchAllItems
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news.fetchVideos
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news.searchAndFetchVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The news page (type 104): its cached rows (items), the chart's (newsResponse) and the search's
 * (moreNewsResponse) responses, and the paging state NewsScrollListener reads. Requests and cache
 * reads run on the IO dispatcher.
 */
class AlreRelNewsViewModel : ViewModel() {
    val tag: String = AlreRelNewsViewModel::class.java.simpleName
    /** The search the page shows, paged while hasNextPage is set. */
    var searchQuery: String? = null
    /**
     * While set, the scroll listener asks for the next page of searchQuery instead of the chart's.
     */
    var hasNextPage: Boolean = false
    /** Set when the response replaces the shown rows rather than following them. */
    var isSearching: Boolean = false

    var newsResponse: MutableLiveData<NetworkResponse<AlreRelDataResponse>> = MutableLiveData()
    var moreNewsResponse: MutableLiveData<NetworkResponse<AlreRelDataResponse>> = MutableLiveData()
    @JvmField
    var nextPageToken: String? = null
    var items: MutableLiveData<ArrayList<Items>> = MutableLiveData()

    fun doGetAllItems(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { fetchAllItems(context, this@AlreRelNewsViewModel) }
    }

    fun getVideos(context: Context, part: String, chart: String, pageToken: String?) {
        viewModelScope.launch(Dispatchers.IO) { fetchVideos(this@AlreRelNewsViewModel, context, part, chart, pageToken) }
    }

    fun doSearchAndGetVideos(context: Context, part: String, query: String, pageToken: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            searchAndFetchVideos(context, part, query, pageToken, this@AlreRelNewsViewModel)
        }
    }

    /** The ids of the listed videos joined with ":", the player's queue. */
    fun getVideosId(list: List<Items>?): String = list.orEmpty().joinToString(":") { it.videoId.toString() }
}
