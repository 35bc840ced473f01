package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state. An insert still running when the ViewModel is cleared is cancelled.
 */
class OnlineVideoViewModel : ViewModel() {

    /** Records a play in the cache (type 108), off the main thread; the cache needs no service. */
    fun doInsertRecentPlayItem(context: Context, item: Items) {
        // The insert uses only the database, so no service is needed.
        viewModelScope.launch(Dispatchers.IO) { NewsRepository(null).insertRecentPlayItem(context, item) }
    }
}
