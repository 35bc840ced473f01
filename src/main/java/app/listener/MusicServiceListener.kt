package app.listener

/**
 * Receives the choices made on the theme and language screens; each screen overrides the one it
 * offers.
 */
interface MusicServiceListener {
    /**
     * The defaults do nothing, so a screen overrides only its own choice.
     */
    fun onLocaleSelected(languageItem: Any?) {}

    fun onThemeSelected(selectedItem: Any?) {}
}
