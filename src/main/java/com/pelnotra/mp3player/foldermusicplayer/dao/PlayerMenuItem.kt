/*
 * Lists the player menu actions; background playback is the single entry.
 */
package com.pelnotra.mp3player.foldermusicplayer.dao

enum class PlayerMenuItem {
    PLAY_IN_BACKGROUND
}
