package app.songs

import androidx.lifecycle.d0_2
import androidx.lifecycle.s_2
import app.folders.FolderItem
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem

/**
 * Holds the folder and song lists plus search state for the songs screen.
 */
class SongsViewModel : d0_2() {
    var channelsData: s_2<ArrayList<FolderItem?>?>? = s_2()
    var channels: ArrayList<FolderItem?>? = ArrayList()
    var songsData: s_2<ArrayList<MusicItem>>? = s_2()
    var songs: ArrayList<MusicItem> = ArrayList()
    /**
     * Whether a search is active; searchQuery holds its text and may be null.
     */
    var isSearching = false
    var searchQuery: String? = null
}
