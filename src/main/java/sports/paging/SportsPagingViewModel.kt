package sports.paging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items

class SportsPagingViewModel : ViewModel() {

    /**
     * Observers of items receive each new page list; loadingComplete is set by callers.
     */
    var items = MutableLiveData<List<Items>>()

    var loadingComplete:Boolean = false

}
