/*
 * Loads the recently added songs from the Room database on the IO dispatcher and publishes them in
 * two forms: as the plain songs field and through songsLiveData. The fragment observes the
 * LiveData to know when to refresh and reads songs to get the list itself.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_added

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentAddedViewModel : ViewModel() {

    val songsLiveData = MutableLiveData<ArrayList<MusicItem>>()

    /**
     * Assigned before postValue, so an observer running on the main thread already sees the new
     * list here.
     */
    var songs = ArrayList<MusicItem>()

    fun getAllSongs(activity: Activity) {
        viewModelScope.launch (Dispatchers.IO) {
            // A null query result leaves both songs and songsLiveData unchanged.
            AppDatabase.getDataBase(activity.application)!!.musicDao().getRecentAddedWithoutObserver()?.let{
                if (it.size == 0) {
                    AppDatabase.getDataBase(activity.application)!!.musicDao().getRecentAddedWithoutObserver()
                }
                songs = it as ArrayList<MusicItem>
                songsLiveData.postValue(it)
            }

        }
    }


}
