/*
 * Re-sorts the songs already held in viewModel.songs and posts them to songsData, without reading
 * the database.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos

import app.songs.SongsViewModel
import app.util.SongSorter

internal suspend fun sortFolderSongs(viewModel: SongsViewModel, activity: VideosActivity) {
	//Sort songs
	val songsList = viewModel.songs

	viewModel.songs = SongSorter.sortSongs(activity, songsList)

	//Data now ready to display
	viewModel.songsData.postValue(viewModel.songs)
}
