package app.callbacks

/**
 * Told after a choice in a screen's settings popup was saved (the video player's play-in-background
 * switch).
 */
interface MenuEventCallbacks {
    /**
     * Called after the choice is saved, so the new value can be read.
     */
    fun onMenuItemSelected()
}
