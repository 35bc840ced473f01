package app.callbacks

import com.pelnotra.mp3player.foldermusicplayer.enums.PlayingRowPositionEnum

/**
 * Told when the playing row of a list has to be redrawn.
 */
interface PlayingRowController {
    /**
     * prpe is nullable, so callers may pass no position.
     */
    fun onPlayingRowChanged(prpe: PlayingRowPositionEnum?)
}
