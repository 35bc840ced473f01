package app.callbacks

import event.MenuClickEvent

/**
 * Receives the choices of a song's popup menu.
 */
interface MenuListener {
    /**
     * Called once for each choice made in the popup.
     */
    fun onMenuClick(e: MenuClickEvent)
}
