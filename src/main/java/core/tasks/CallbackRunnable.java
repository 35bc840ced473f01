/*
 * Runs one deferred callback, picked by kind at construction, with first and second cast to the
 * pair of objects that case expects. Kind 0 logs a fragment strict-mode violation and rethrows it.
 * Kind 1 forwards table names to the tracker's local observers. Kinds 3 to 6 hand a value from one
 * object to a listener or method on the other. Any other value, 2 included, runs a wrapped task
 * followed by a latch helper. If the runtime classes don't match the kind, run fails with
 * ClassCastException.
 */
package core.tasks;

import ad.Unit;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

import com.ironsource.environment.thread.IronSourceThreadManager;

import support.media.SwipeTapRunnable;

import j8.AudioBuffer;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import md.Intrinsics;

import p5.StateObserver;
import p5.Util;

import app.internal.InvalidationTracker;
import app.internal.ObserverNotifier;
import app.internal.ObserverNotifier$RemoteCallback;
import app.internal.ObserverNotifier$RemoteObserver;

import q5.RendererInfo;
import q5.VideoEventListener;

/* Shared runnable; the kind selects which callback runs on the two captured objects. */
public final class CallbackRunnable implements Runnable {
    /**
     * Picks the case in run. Values 0, 1 and 3 to 6 have their own case, and every other value
     * takes the default.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public CallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Overwritten only in case 5. The other cases never read it.
        int state = 0;
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                Violation violation = (Violation) this.second;
                Intrinsics.f(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                // The violation is thrown out of run, so whichever thread runs this task ends with
                // that exception.
                throw violation;
            case 1:
                ObserverNotifier observerNotifier = (ObserverNotifier) this.first;
                String[] strArr = (String[]) this.second;
                int callbackId = ObserverNotifier$RemoteCallback.id;
                Intrinsics.f(observerNotifier, "this$0");
                Intrinsics.f(strArr, "$tables");
                InvalidationTracker invalidationTracker = observerNotifier.invalidationTracker;
                // Observers get a copy of the captured array, so nothing they do to it reaches the
                // caller's array.
                String[] copyOf = Arrays.copyOf(strArr, strArr.length);
                invalidationTracker.getClass();
                Intrinsics.f(copyOf, "tables");
                // Iterating under the tracker's lock on k keeps other code that takes the same
                // lock from changing the observer map mid-loop.
                synchronized (invalidationTracker.k) {
                    for (Map.Entry<InvalidationTracker.c_2, InvalidationTracker.d> entry : invalidationTracker.k) {
                        Intrinsics.e(entry, "(observer, wrapper)");
                        InvalidationTracker.c_2 key = entry.getKey();
                        InvalidationTracker.d value = entry.getValue();
                        key.getClass();
                        // Remote observers are skipped; only local ones are notified here.
                        if (!(key instanceof ObserverNotifier$RemoteObserver)) {
                            value.b(copyOf);
                        }
                    }
                    Unit unit = Unit.a;
                }
                return;
            case 3:
                com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.first;
                AudioBuffer audioBuffer = (AudioBuffer) this.second;
                audioDispatcher.getClass();
                synchronized (audioBuffer) {
                }
                com.google.android.exoplayer2.audio.a_2 audioListener = audioDispatcher.b;
                int sdkInt = Util.a;
                audioListener.B(audioBuffer);
                return;
            case 4:
                com.google.android.exoplayer2.drm.b_2.a_2 drmTarget = (com.google.android.exoplayer2.drm.b_2.a_2) this.first;
                ((com.google.android.exoplayer2.drm.b_2) this.second).r(drmTarget.a, drmTarget.b);
                return;
            case 5:
                StateObserver stateObserver = (StateObserver) this.first;
                StateObserver.Callback callback = (StateObserver.Callback) this.second;
                // Only the read of state happens under the lock, so the callback runs without
                // holding stateObserver.lock.
                synchronized (stateObserver.lock) {
                    state = stateObserver.state;
                }
                callback.onStateChanged(state);
                return;
            case 6:
                VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) this.first;
                RendererInfo rendererInfo = (RendererInfo) this.second;
                VideoEventListener videoListener = videoDispatcher.listener;
                int sdkVersion = Util.a;
                videoListener.onRendererInfoChanged(rendererInfo);
                return;
            default:
                Runnable runnable = (Runnable) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                IronSourceThreadManager ironSourceThreadManager = IronSourceThreadManager.INSTANCE;
                Intrinsics.f(runnable, "$it");
                Intrinsics.f(countDownLatch, "$latch");
                // The helper runs only if the wrapped task returns normally. An exception from the
                // task skips it and propagates.
                runnable.run();
                new SwipeTapRunnable(14, countDownLatch).run();
                return;
        }
    }
}
