/*
 * A focusable image that reports its touch, key, focus and draw events to one MarkerListener, set
 * through setListener. Press and move report the raw screen X. D-pad left and right report a step
 * that grows while a key is held, and any key release resets it.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class MarkerView extends androidx.appcompat.widget.AppCompatImageView {
    private MarkerListener listener;
    /**
     * Counts onKeyDown calls since the last key up, including repeats while a key is held.
     */
    private int keyRepeatCount;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        keyRepeatCount = 0;
        listener = null;
    }

    /**
     * The listener is told after the image itself has been drawn, on every redraw.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MarkerListener markerListener = listener;
        if (markerListener != null) {
            markerListener.onMarkersDrawn();
        }
    }

    /**
     * Only gaining focus is reported, and the listener hears of it before the superclass handles
     * the change.
     */
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus) {
            MarkerListener markerListener = listener;
            if (markerListener != null) {
                markerListener.onMarkerFocused(this);
            }
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * The step is the square root of (count / 2 + 1), truncated: counts 1 to 5 give 1, counts 6 to
     * 15 give 2, and 16 gives 3. Without a listener, or for other keys, the event goes to the
     * superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        keyRepeatCount++;
        int step = (int) Math.sqrt((double) ((keyRepeatCount / 2) + 1));
        MarkerListener markerListener = listener;
        if (markerListener != null) {
            // 21, 22 and 23 are KeyEvent's D-pad left, right and center codes; center reports no
            // step.
            if (keyCode == 21) {
                markerListener.onMarkerStepLeft(this, step);
                return true;
            } else if (keyCode == 22) {
                markerListener.onMarkerStepRight(this, step);
                return true;
            } else if (keyCode == 23) {
                markerListener.onMarkerCentered(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, msg);
    }

    public boolean onKeyUp(int keyCode, KeyEvent msg) {
        keyRepeatCount = 0;
        MarkerListener markerListener = listener;
        if (markerListener != null) {
            markerListener.onKeyReleased();
        }
        return super.onKeyUp(keyCode, msg);
    }

    /**
     * Actions 0, 1 and 2 are MotionEvent's down, up and move, and getRawX is relative to the
     * screen, not the view. A press also takes focus. Returning true for every action keeps the
     * rest of the gesture coming here.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                requestFocus();
                listener.onMarkerPressed(this, event.getRawX());
                break;
            case 1:
                listener.onMarkerReleased(this);
                break;
            case 2:
                listener.onMarkerMoved(this, event.getRawX());
                break;
        }
        return true;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    public interface MarkerListener {
        void onKeyReleased();

        void onMarkerCentered(MarkerView markerView);

        void onMarkerFocused(MarkerView markerView);

        void onMarkerMoved(MarkerView markerView, float f);

        void onMarkerPressed(MarkerView markerView, float f);

        void onMarkerReleased(MarkerView markerView);

        void onMarkerStepLeft(MarkerView markerView, int i);

        void onMarkerStepRight(MarkerView markerView, int i);

        void onMarkersDrawn();
    }
}
