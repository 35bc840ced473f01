package app.quarotro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse

class AlreRelNewsViewModel : ViewModel() {
    val tag: String = AlreRelNewsViewModel::class.java.simpleName
    /**
     * A null or empty query makes the scroll listener stop paging.
     */
    var searchQuery: String? = null
    /**
     * nextPageToken is used by the scroll listener only while this is true.
     */
    var hasNextPage: Boolean = false
    var isLoading: Boolean = false

    var newsResponse: MutableLiveData<NetworkResponse<AlreRelDataResponse>> = MutableLiveData()
    var moreNewsResponse: MutableLiveData<NetworkResponse<AlreRelDataResponse>> = MutableLiveData()
    var nextPageToken: String? = null
    var items: MutableLiveData<ArrayList<Items>> = MutableLiveData()
}
