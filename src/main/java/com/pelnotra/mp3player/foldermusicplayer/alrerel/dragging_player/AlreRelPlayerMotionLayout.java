/*
 * Restricts a q_2 layout to touches that begin inside the bounds of the player background view,
 * and forwards each event of such a gesture until it ends. One dispatcher is registered with
 * super, and every listener given to setTransitionListener is collected in a list instead of
 * replacing the previous one. The a and d callbacks are fanned out to that list. A built-in
 * listener clears the touch flag on d, and UP or CANCEL clears it too. A confirmed single tap
 * calls k(1.0f).
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.dragging_player;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotra.mp3player.foldermusicplayer.KotlinUtils;
import com.pelnotra.mp3player.foldermusicplayer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import n.f.a.b.q_2;
import o.n.b.g;

public final class AlreRelPlayerMotionLayout extends q_2 {
    /**
     * True once a gesture has started inside the hit rect; it stays true for the rest of that
     * gesture.
     */
    public boolean touchStarted;
    public final GestureDetector gestureDetector;
    /**
     * Looked up lazily on first touch, because child views are not yet inflated while the
     * constructor runs.
     */
    public final o.c_2 viewToDetectTouch;
    /**
     * Reused for every hit test so no Rect is allocated per event.
     */
    public final Rect hitRect;
    /**
     * The first entry is always the touch-reset listener added in the constructor.
     */
    public final List<q_2.h> transitionListeners;

    public AlreRelPlayerMotionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        final class TouchViewProvider extends o.n.b.h implements o.n.a.a {
            public TouchViewProvider() {
                super(0);
            }

            @Override
            public Object a() {
                return findViewById(R.id.player_background_view);
            }
        }
        this.viewToDetectTouch = KotlinUtils.lazy(new TouchViewProvider());
        this.hitRect = new Rect();
        ArrayList arrayList = new ArrayList();
        this.transitionListeners = arrayList;

        final class TouchResetListener implements q_2.h {
            @Override
            public void b(q_2 motionLayout, int startId, int endId) {
            }

            @Override
            public void c(q_2 motionLayout, int startId, boolean isForward, float progress) {
            }

            @Override
            public void d(q_2 motionLayout, int currentId) {
                // Resetting here means a finished state change also ends the current touch, even
                // without an UP event.
                touchStarted = false;
            }

            @Override
            public void a(q_2 motionlayout, int prevState, int nextState, float area) {
            }
        }
        arrayList.add(new TouchResetListener());

        // Forwards transition events to every registered listener.
        final class ListenerDispatcher implements q_2.h {
            @Override
            public void b(q_2 motionLayout, int startId, int endId) {
            }

            @Override
            public void c(q_2 motionLayout, int startId, boolean isForward, float progress) {
            }

            /**
             * Only a and d are fanned out to the collected listeners; b and c are dropped.
             */
            @Override
            public void a(q_2 motionLayout, int i, int i2, float f) {
                Iterator it = ((ArrayList) o.k.c_2.c(transitionListeners)).iterator();
                while (it.hasNext()) {
                    ((q_2.h) it.next()).a(motionLayout, i, i2, f);
                }
            }

            @Override
            public void d(q_2 motionLayout, int currentState) {
                Iterator it = ((ArrayList) o.k.c_2.c(transitionListeners)).iterator();
                while (it.hasNext()) {
                    ((q_2.h) it.next()).d(motionLayout, currentState);
                }
            }
        }

        // Super only ever sees this dispatcher; later calls to setTransitionListener go to the
        // overriding method below.
        super.setTransitionListener(new ListenerDispatcher());
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // Returning false leaves the tap unconsumed; the detector's result is ignored by
                // onTouchEvent anyway.
                k(1.0f);
                return false;
            }
        });
    }

    @Override
    public void setTransitionListener(q_2.h listener) {
        // Listeners are only appended, so adding the same one twice makes it receive each callback
        // twice.
        this.transitionListeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        g.e(event, "event");
        // The detector sees every event, including ones outside the background view that are then
        // dropped.
        this.gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // UP and CANCEL always reach super and clear the flag, so the next DOWN is hit-tested
        // again.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.touchStarted = false;
            return super.onTouchEvent(event);
        }
        // Only gestures that begin on the player background view are handled.
        if (!this.touchStarted) {
            // getHitRect gives bounds in this layout's coordinates when the background view is a
            // direct child. For example, with a rect of (0,0,1080,600), a touch at y=700 leaves
            // touchStarted false and the event is not handled.
            getViewToDetectTouch().getHitRect(this.hitRect);
            this.touchStarted = this.hitRect.contains((int) event.getX(), (int) event.getY());
        }
        // After a gesture starts inside the rect, later MOVE events go to super even once they
        // leave it.
        return this.touchStarted && super.onTouchEvent(event);
    }

    private final View getViewToDetectTouch() {
        return (View) this.viewToDetectTouch.getValue();
    }

}
