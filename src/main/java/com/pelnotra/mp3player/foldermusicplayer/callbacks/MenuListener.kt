package com.pelnotra.mp3player.foldermusicplayer.callbacks

import event.MenuClickEvent

/**
 * Receives the entries picked in a song's popup menu.
 */
interface MenuListener {
    fun onMenuClick(e: MenuClickEvent)
}
