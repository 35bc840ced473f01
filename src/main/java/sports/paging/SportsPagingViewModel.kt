package sports.paging

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.alrerel.db.database.AlreRelAppDataBase
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The recent-play page: the cached plays (type 108).
 */
class SportsPagingViewModel : ViewModel() {

    /**
     * Observers of items receive each new page list; loadingComplete is set by callers.
     */
    var items = MutableLiveData<List<Items>>()

    var loadingComplete:Boolean = false

    /** Reads the recent plays from the cache, off the main thread. */
    fun doGetRecentPlayItem(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            items.postValue(AlreRelAppDataBase.getInstance(context)?.dao()?.getItemsOfType108())
        }
    }

    /** The ids of the listed videos joined with ":", the player's queue. */
    fun getAllLikesAsString(list: List<Items>?): String = list.orEmpty().joinToString(":") { it.videoId.toString() }
}
