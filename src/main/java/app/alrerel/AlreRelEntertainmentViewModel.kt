package app.alrerel

import androidx.lifecycle.d0_2
import androidx.lifecycle.s_2
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse

/**
 * Holds the search and paging state that EndlessScrollListener reads to decide how, or whether, to
 * load more.
 */
class AlreRelEntertainmentViewModel : d0_2() {

    var query: String? = null
    var useContinuation: Boolean = false
    var loading: Boolean = false
    val tag = AlreRelEntertainmentViewModel::class.java.simpleName
    var continuationToken: String? = null
    var dataResponse = s_2<NetworkResponse<AlreRelDataResponse>>()
    var detailResponse = s_2<NetworkResponse<AlreRelDataResponse>>()
    var itemsLiveData = s_2<ArrayList<Items>>()

}
