/*
 * Five constants that name kinds of adapter, with no fields or behaviour.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs

enum class TypeAdapterEnum {
    SONG_ADAPTER,
    BACKGROUND_ADAPTER,
    PLAYER_ADAPTER,
    MP3_RINGTONE_CUTTER_ADAPTER,
    VIDEO_ADAPTER
}
