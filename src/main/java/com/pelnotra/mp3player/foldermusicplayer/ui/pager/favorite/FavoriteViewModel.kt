package com.pelnotra.mp3player.foldermusicplayer.ui.pager.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteViewModel : ViewModel() {
    var songsLiveData =  MutableLiveData<ArrayList<MusicItem>>()
    var songs =  ArrayList<MusicItem>()

    fun getAllSongs(activity: MainActivity){
      // The load runs on the IO dispatcher, so getAllSongsBody must post results to songsLiveData
      // rather than set them.
      viewModelScope.launch ( Dispatchers.IO){
         getAllSongsBody(activity,this@FavoriteViewModel)
      }
    }
}
