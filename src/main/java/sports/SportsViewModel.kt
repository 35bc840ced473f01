package sports

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports.doGetAllItems
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports.doSearchAndGetVideos
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports.getVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sports page (type 105): its cached rows (items), the chart's (mostPopularResponse) and the
 * search's (searchResponse) responses, and the paging state SportsLoadMoreListener reads. Requests
 * and cache reads run on the IO dispatcher.
 */
class SportsViewModel : ViewModel() {

    val tag = SportsViewModel::class.java.simpleName
    /**
     * Token for the next page; null or empty means there are no more pages.
     */
    @JvmField
    var nextPageToken:String? = null
    var isSearching = false
    /** Set when the response replaces the shown rows rather than following them. */
    var clearList = false

    /**
     * Read only while isSearching is true, to fetch further pages of the search.
     */
    var searchQuery: String? = null

    var mostPopularResponse = MutableLiveData<NetworkResponse<AlreRelDataResponse>>()

    var searchResponse = MutableLiveData<NetworkResponse<AlreRelDataResponse>>()

    var items = MutableLiveData<ArrayList<Items>>()

    fun doGetAllItems(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { doGetAllItems(context, this@SportsViewModel) }
    }

    fun getVideos(context: Context, part: String, chart: String, pageToken: String?) {
        viewModelScope.launch(Dispatchers.IO) { getVideos(context, this@SportsViewModel, part, chart, pageToken) }
    }

    fun doSearchAndGetVideos(context: Context, part: String, query: String, pageToken: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            doSearchAndGetVideos(context, this@SportsViewModel, part, query, pageToken)
        }
    }

    /** The ids of the listed videos joined with ":", the player's queue. */
    fun getVideosId(list: List<Items>?): String = list.orEmpty().joinToString(":") { it.videoId.toString() }
}
