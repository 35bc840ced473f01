package playback

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MusicPlayEnum

/**
 * What the player service reports: the queue index, the item there and, when known, its state.
 */
data class MusicPlaybackInfo(
    val position: Int?,
    val musicItem: MusicItem?,
    val status: MusicPlayEnum?
)
