package playback

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MusicPlayEnum

/**
 * What the player service reports: the queue index, the item there and, when known, its state.
 */
data class MusicPlaybackInfo(
    @JvmField val position: Int?,
    @JvmField val musicItem: MusicItem?,
    @JvmField val status: MusicPlayEnum?
)
