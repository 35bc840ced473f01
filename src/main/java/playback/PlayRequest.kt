package playback

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem

/**
 * The queue handed to the player service: the index to start at and the items, in play order.
 */
data class PlayRequest(val position: Int?, val items: ArrayList<MusicItem>?) {
    /**
     * Returns the same list as items, not a copy.
     */
    val songs: ArrayList<MusicItem>? get() = items
}
