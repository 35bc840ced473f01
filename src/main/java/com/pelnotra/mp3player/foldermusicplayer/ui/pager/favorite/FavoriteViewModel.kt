/*
 * Holds the favourite songs for the favourites page and publishes them through songsLiveData. Each
 * entry point runs in viewModelScope on the IO dispatcher, replaces songs with a list sorted by
 * SongSorter, then posts that same list with postValue so observers get it on the main thread.
 * getAllSongs reads favourites from the database, setFavoriteSongsFlags takes a list it is given,
 * and doApplyingSorting only reorders what songs already holds.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.favorite

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.SongSorter
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteViewModel : ViewModel() {
    var songsLiveData =  MutableLiveData<ArrayList<MusicItem>>()
    var songs =  ArrayList<MusicItem>()

    fun getAllSongs(activity: Activity){
      viewModelScope.launch ( Dispatchers.IO){
         getAllSongsBody(activity,this@FavoriteViewModel)
      }
    }

    /**
     * The !! throws a NullPointerException if getDataBase returns null.
     */
    fun getDao(application: Application): AppDatabase = AppDatabase.getDataBase(application)!!

    /** Re-sorts the songs already held, without querying again. */
    fun doApplyingSorting(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            songs = SongSorter.sortSongs(activity, songs)
            songsLiveData.postValue(songs)
        }
    }

    /** Takes the favourites the database reports after a change, sorted as the other lists. */
    fun setFavoriteSongsFlags(activity: Activity, favorites: List<MusicItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            // ArrayList(favorites) copies the list, so the caller's list is neither sorted nor
            // kept here.
            songs = SongSorter.sortSongs(activity, ArrayList(favorites))
            songsLiveData.postValue(songs)
        }
    }
}

/** Loads the favourite songs, sorted by the saved choice, and posts them. */
fun getAllSongsBody(activity: Activity, viewModel: FavoriteViewModel) {
    // Called from the IO coroutine in getAllSongs, so this database read runs off the main thread.
    val favorites = viewModel.getDao(activity.application).musicDao().getFavoriteSongsWithoutObserver()
    viewModel.songs = SongSorter.sortSongs(activity, ArrayList(favorites))
    viewModel.songsLiveData.postValue(viewModel.songs)
}
