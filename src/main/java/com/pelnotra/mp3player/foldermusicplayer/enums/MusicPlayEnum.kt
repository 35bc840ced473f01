/*
 * Names playback states, including ended, cancelled, error and a catch-all OTHER.
 */
package com.pelnotra.mp3player.foldermusicplayer.enums

enum class MusicPlayEnum {
    PLAYING,
    STOP,
    PAUSED,
    ENDED,
    CANCEL,
    OTHER,
    ERROR,
}
