/*
 * Turns raw touch events into swipe and tap gestures for a video player. onTouch records the down
 * point, and on move it locks the gesture to horizontal or vertical once the finger travels more
 * than 100 px, calling onSwipe once and then onSwiping on each move. On up it either seeks the
 * player to seekTarget or, for a tap, toggles the player controls after 150 ms unless a second tap
 * cancels it. The tap runnable and the up branch cast this to
 * VideoPlayerActivity.SwipeGestureListener, so subclasses must be that type or the cast throws.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos

import android.os.Handler
import android.view.MotionEvent
import android.view.View

abstract class OnSwipeTouchListener : View.OnTouchListener {
    enum class Direction {
        LEFT, RIGHT, UP, DOWN
    }

    /**
     * 0 means no direction is locked yet, 1 horizontal and 2 vertical; it is reset on down and
     * when a swipe ends.
     */
    private var swipeState = 0
    /**
     * Protected so subclasses can read where the gesture started.
     */
    protected var downX = 0f
    private var downY = 0f
    /**
     * Position where the swipe locked; after locking, dx and dy are measured from here rather than
     * from the down point.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * 0 means no tap yet, which the double-tap check excludes.
     */
    private var lastTapTime: Long = 0
    private val delayedTapEnabled: Boolean = true
    /**
     * Handler() binds to the Looper of the thread that builds the listener, and tapRunnable runs
     * there.
     */
    private val tapHandler = Handler()
    // A single tap shows or hides the player's controls
    private val tapRunnable = Runnable {
        val playerView = (this as VideoPlayerActivity.SwipeGestureListener).activity.binding?.playerView
        if (playerView?.isControllerVisible == true) playerView.hideController() else playerView?.showController()
    }

    abstract fun onSwipe(d: Direction)

    abstract fun onSwiping(d: Direction, magnitude: Float)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                swipeState = 0
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: down at x=0 and a move to 120 gives dx=120, which locks horizontal with
                // lastX=120 and calls onSwipe(RIGHT) then onSwiping(RIGHT, 120); a later move to
                // 150 gives dx=30.
                val dx = if (swipeState == 0) event.x - downX else event.x - lastX
                val dy = if (swipeState == 0) event.y - downY else event.y - lastY

                //Swipe check
                if (swipeState == 0 && Math.abs(dx) > 100) {
                    swipeState = 1
                    lastX = event.x
                    lastY = event.y
                    onSwipe(if (dx > 0) Direction.RIGHT else Direction.LEFT)
                } else if (swipeState == 0 && Math.abs(dy) > 100) {
                    // Vertical locks only if the horizontal test failed, so when both |dx| and
                    // |dy| exceed 100 the swipe is horizontal.
                    swipeState = 2
                    lastX = event.x
                    lastY = event.y
                    onSwipe(if (dy > 0) Direction.DOWN else Direction.UP)
                }
                //Continuous swipe check
                if (swipeState == 1) {
                    onSwiping(if (dx > 0) Direction.RIGHT else Direction.LEFT, if (dx > 0) dx else -dx)
                } else if (swipeState == 2) {
                    onSwiping(if (dy > 0) Direction.DOWN else Direction.UP, if (dy > 0) dy else -dy)
                }
            }
            // An up with no locked direction is a tap. A second tap within 150 ms of the recorded
            // one removes the pending toggle, so a double tap leaves the controls as they were;
            // otherwise the time is recorded and the toggle runs 150 ms later.
            MotionEvent.ACTION_UP -> if (swipeState == 0) {
                //Tap handler
                if (delayedTapEnabled && System.currentTimeMillis() - lastTapTime <= 150 && lastTapTime != 0L) {
                    //Double tap
                    tapHandler.removeCallbacks(tapRunnable)
                } else {
                    //Single/First tap
                    lastTapTime = System.currentTimeMillis()
                    if (delayedTapEnabled) {
                        tapHandler.postDelayed(tapRunnable, 150)
                    } else {
                        tapHandler.post(tapRunnable)
                    }
                }
            } else {
                //Swipe finished: seek to the chosen position and hide the seek info
                val listener = this as VideoPlayerActivity.SwipeGestureListener
                val seekPosition = listener.seekTarget
                // Seeks only when seekTarget is zero or more.
                if (seekPosition >= 0f) {
                    listener.activity.player?.seekTo(seekPosition.toLong())
                }
                listener.activity.positionTextView?.visibility = View.GONE
                // Resetting here lets the next gesture start unlocked.
                swipeState = 0
            }
        }
        // Returning true consumes every event, which keeps the gesture's MOVE and UP events coming
        // to this listener after DOWN.
        return true
    }
}
