package viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.doApplyingSorting
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.getFolderSongs
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.getFolders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FolderItem

/**
 * State of the local-video page: the video folders, and the videos of the folder that is open.
 */
class LocalVideoViewModel : ViewModel() {
    /** True while the videos of folderPath are shown instead of the folder list. */
    var isFolderOpen = false
    var folderPath: String? = null
    var folders = ArrayList<FolderItem>()
    val foldersLiveData = MutableLiveData<ArrayList<FolderItem>>()
    var songs = ArrayList<MusicItem>()
    val songsLiveData = MutableLiveData<ArrayList<MusicItem>>()

    /** Loads the video folders, after a rescan of the device's videos when scanMedia is set. */
    fun getFolders(scanMedia: Boolean, activity: Activity) {
        // The inner call resolves to the imported top-level getFolders, not to this method,
        // because the argument list differs. It runs on IO.
        viewModelScope.launch(Dispatchers.IO) { getFolders(scanMedia, activity, this@LocalVideoViewModel) }
    }

    fun getFolderSongs(activity: Activity) {
        // Same as above: the imported function takes this view model first, and the work runs on
        // IO.
        viewModelScope.launch(Dispatchers.IO) { getFolderSongs(this@LocalVideoViewModel, activity) }
    }

    fun doApplyingSorting(activity: Activity) {
        // The imported doApplyingSorting runs on IO with this view model.
        viewModelScope.launch(Dispatchers.IO) { doApplyingSorting(this@LocalVideoViewModel, activity) }
    }
}
