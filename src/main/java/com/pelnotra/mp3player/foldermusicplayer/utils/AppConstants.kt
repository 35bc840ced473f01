package com.pelnotra.mp3player.foldermusicplayer.utils

/**
 * Constants of the local music screens.
 */
class AppConstants {
    companion object {
        /** Told when a list action needs songs and the page shows none. */
        const val NO_SONG_FOUND = "No song found"
        /**
         * One tag for the whole app rather than one per class.
         */
        const val TAG = "FolderMusicPlayer"
    }
}
