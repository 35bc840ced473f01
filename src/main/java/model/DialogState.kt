package model

/**
 * A dialog button press (the dialog and its type) posted to a screen, handled once.
 */
class DialogState(private val content: Pair<Any?, Any?>) {
    private var handled = false

    fun getContentIfNotHandled(): Pair<Any?, Any?>? {
        if (handled) return null
        // Marked before returning, so any later call returns null.
        handled = true
        return content
    }
}
