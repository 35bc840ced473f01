/*
 * Names menu actions on a track: favorite, playlist edits, queueing, share, delete and cutters.
 */
package com.pelnotra.mp3player.foldermusicplayer.enums

enum class MenuActionEnum {
    FAVORITE,
    ADD_TO_PLAYLIST,
    REMOVE_FROM_PLAYLIST,
    PLAY_NEXT,
    ADD_TO_QUEUE,
    SHARE,
    DELETE,
    RING_CUTTER,
    MP3_CUTTER
}
