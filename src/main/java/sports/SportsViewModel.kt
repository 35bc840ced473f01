package sports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse

class SportsViewModel : ViewModel() {

    private val tag = SportsViewModel::class.java.simpleName
    /**
     * Token for the next page; null or empty means there are no more pages.
     */
    var nextPageToken:String? = null
    var isSearching = false
    var isLoadingMore = false

    /**
     * Read only while isSearching is true, to fetch further pages of the search.
     */
    var searchQuery: String? = null

    var mostPopularResponse = MutableLiveData<NetworkResponse<AlreRelDataResponse>>()

    var searchResponse = MutableLiveData<NetworkResponse<AlreRelDataResponse>>()

    var items = MutableLiveData<ArrayList<Items>>()



}
