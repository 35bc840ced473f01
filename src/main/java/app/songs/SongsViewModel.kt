/*
 * Holds the folder and item lists for the videos screen, both as plain fields and as LiveData
 * holders for observers, plus the search flags. Each public method launches a coroutine in
 * viewModelScope on Dispatchers.IO and passes this ViewModel to a top-level loader or sorter,
 * which works on its state. The calls are not serialized, so a sort started during a load runs
 * alongside it.
 */
package app.songs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideosActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.loadFolderSongs
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.loadFolders
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.sortFolderSongs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FolderItem

class SongsViewModel : ViewModel() {
    var foldersData: MutableLiveData<ArrayList<FolderItem>> = MutableLiveData()
    @JvmField
    var folders: ArrayList<FolderItem> = ArrayList()
    var songsData: MutableLiveData<ArrayList<MusicItem>> = MutableLiveData()
    var songs: ArrayList<MusicItem> = ArrayList()
    /**
     * isSearching and searchQuery are shared state read by the loading functions, not by this
     * class.
     */
    var isSearching = false
    var searchQuery: String? = null

    /** Loads the video folders into folders and foldersData, after a rescan when refresh is set. */
    fun getFolders(refresh: Boolean, activity: VideosActivity) {
        // viewModelScope cancels this job when the ViewModel is cleared, and the IO dispatcher
        // keeps the scan off the main thread.
        viewModelScope.launch(Dispatchers.IO) { loadFolders(refresh, activity, this@SongsViewModel) }
    }

    /** Loads the videos of the folder in searchQuery into songs and songsData. */
    fun getFolderSongs(activity: VideosActivity) {
        viewModelScope.launch(Dispatchers.IO) { loadFolderSongs(this@SongsViewModel, activity) }
    }

    fun doApplyingSorting(activity: VideosActivity) {
        // Sorting gets the same ViewModel reference, so it works on whatever songs currently
        // holds.
        viewModelScope.launch(Dispatchers.IO) { sortFolderSongs(this@SongsViewModel, activity) }
    }
}
