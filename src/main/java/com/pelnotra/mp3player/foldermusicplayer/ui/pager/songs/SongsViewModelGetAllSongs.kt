package com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs

import android.app.Activity
import app.util.SongSorter
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.view_model.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SongsViewModel.loadAllSongs(
    act: Activity,
    mainActivityViewModel: MainActivityViewModel
) {

    val appDatabase = AppDatabase.getDataBase(act.application)!!

        val musicItems = appDatabase.musicDao().getMusicItemWithoutObserve()

        // A null result leaves allSongs and songsLiveData unchanged.
        if (musicItems == null) {
            return
        }

        // An empty table starts a media scan, once: the scan's end comes back here as a SCAN. The
        // scan shows its loading dialog, so it starts on the main thread. The empty list is still
        // published below.
        if (musicItems.isEmpty() && !emptyLibraryScanned) {
            emptyLibraryScanned = true
            withContext(Dispatchers.Main) { mainActivityViewModel.doScanMediaOnRefresh(act as MainActivity, false) }
        }

        // The cast fails if the DAO returns a list that is not an ArrayList.
        val sortedSongList = musicItems as ArrayList<MusicItem>
        allSongs = SongSorter.sortSongs(act, sortedSongList)
        // This runs on the IO dispatcher, so the list is posted to the main thread.
        songsLiveData.postValue(allSongs)




}
