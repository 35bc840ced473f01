package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video

import android.app.Activity
import viewmodel.LocalVideoViewModel
import app.util.SongSorter

/**
 * Sorts the view model's current list and republishes it; it runs on an IO thread, so the list is
 * posted.
 */
suspend fun doApplyingSorting(sourceViewModel: LocalVideoViewModel, context: Activity) {
    sourceViewModel.songs = SongSorter.sortSongs(context, sourceViewModel.songs)
    sourceViewModel.songsLiveData.postValue(sourceViewModel.songs)
}
