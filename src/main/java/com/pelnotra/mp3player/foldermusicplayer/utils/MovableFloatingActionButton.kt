/*
 * Handles its own touches. On down it stores the raw touch point and the offset from the finger to
 * the view's corner. On move it places the view at the finger plus that offset, kept inside the
 * parent. On up it counts the touch as a click when the finger moved less than
 * CLICK_DRAG_TOLERANCE pixels on both axes.
 */
package com.pelnotra.mp3player.foldermusicplayer.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

/**
 * A floating action button the user can drag within its parent; a touch that does not move is a click.
 */
class MovableFloatingActionButton(context: Context, attrs: AttributeSet?) :
    FloatingActionButton(context, attrs), View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Offset from the finger to the view's left and top edges, so the view follows without jumping
     * its corner under the finger.
     */
    private var dX = 0f
    private var dY = 0f

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                dX = view.x - downRawX
                dY = view.y - downRawY
            }
            MotionEvent.ACTION_MOVE -> {
                val parent = view.parent as View
                // The upper bound is parent size minus view size, floored at 0 so coerceIn never
                // gets a range whose top is below 0; for example, parent 1080 and view 168 allow x
                // from 0 to 912.
                view.x = (event.rawX + dX).coerceIn(0f, (parent.width - view.width).toFloat().coerceAtLeast(0f))
                view.y = (event.rawY + dY).coerceIn(0f, (parent.height - view.height).toFloat().coerceAtLeast(0f))
            }
            MotionEvent.ACTION_UP -> {
                // Down at x 100 and up at 108 is a click; up at 110 is a drag and falls through to
                // return true without clicking.
                if (abs(event.rawX - downRawX) < CLICK_DRAG_TOLERANCE && abs(event.rawY - downRawY) < CLICK_DRAG_TOLERANCE) {
                    return performClick()
                }
            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    private companion object {
        const val CLICK_DRAG_TOLERANCE = 10f
    }
}
