package app.callbacks

/**
 * The screen's side of the service's play state (ShareViewModel.playMode, dispatched by
 * LiveDataDispatcher kind 0): PLAYING, STOP, PAUSED, ENDED and OTHER in that order.
 */
interface MediaPlaybackController {
    /**
     * These methods answer the states listed above one by one, in the same order.
     */
    fun onPlaybackStopped()
    fun onPlaybackUpdated()
    fun pause()
    fun end()
    fun onSongChanged()
}
