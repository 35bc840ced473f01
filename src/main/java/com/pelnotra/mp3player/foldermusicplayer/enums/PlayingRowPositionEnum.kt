/*
 * Names the event behind a playing-row update, with OTHER as the catch-all.
 */
package com.pelnotra.mp3player.foldermusicplayer.enums

enum class PlayingRowPositionEnum {
    PLAY,
    PAUSE,
    NEXT,
    UPDATE,
    FAVORITE,
    DELETE,
    RECENT_PLAY,
    OTHER
}
