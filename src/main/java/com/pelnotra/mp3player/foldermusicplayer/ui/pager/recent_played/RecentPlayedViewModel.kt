/*
 * Loads the recently played songs from the app database on the IO dispatcher and hands them to the
 * fragment. getAllSongs stores the result in songList for direct reads and posts it to songs,
 * whose observer refreshes the list.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_played

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentPlayedViewModel : ViewModel() {
    val songs = MutableLiveData<ArrayList<MusicItem>>()
    var songList = arrayListOf<MusicItem>()

    fun getAllSongs(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {

            val s = AppDatabase.getDataBase(activity.application)!!.musicDao().getRecentPlayedWithoutObserver()
            // A null result leaves songList and songs as they were.
            s?.let {
                if (it.size == 0) {
                    // queried once more when empty; the result is not used
                    AppDatabase.getDataBase(activity.application)!!.musicDao().getRecentPlayedWithoutObserver()
                }
                // songList is set before posting, so the observer reads the new rows.
                songList = it as ArrayList<MusicItem>
                songs.postValue(it)
            }



        }
    }
}
