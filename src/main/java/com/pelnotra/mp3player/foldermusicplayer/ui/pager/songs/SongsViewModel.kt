/*
 * Keeps song-list state for the songs screen and loads songs off the main thread. Loading runs in
 * a coroutine on the IO dispatcher, and that coroutine is cancelled when this ViewModel is
 * cleared.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.view_model.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SongsViewModel : ViewModel() {

    val songsLiveData = MutableLiveData<ArrayList<MusicItem>>()
    var allSongs: ArrayList<MusicItem> = ArrayList()
    /** Set once an empty library has started its media scan. */
    var emptyLibraryScanned = false

    fun getAllSongs(activity: MainActivity?, mainActivityViewModel: MainActivityViewModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // With a null activity nothing is loaded and the coroutine just ends.
            activity?.let { loadAllSongs(it, mainActivityViewModel) }
        }
    }

}
