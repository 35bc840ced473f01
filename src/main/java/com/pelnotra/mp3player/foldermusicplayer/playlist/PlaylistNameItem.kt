package com.pelnotra.mp3player.foldermusicplayer.playlist

/**
 * One playlist in the add-to-playlist dialog.
 */
data class PlaylistNameItem(val playlistName: String)
