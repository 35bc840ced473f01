/*
 * Lets one Runnable class carry several unrelated deferred callbacks by storing a kind code and
 * two objects. The branches apply a cast device status to a CastDeviceSession, finish a sign-in
 * result, complete an app-set task, deliver an asset-pack update, drop a registration, or hand a
 * finished task's result to its success listener. The constructors only fill the three fields. run
 * switches on kind and casts target and payload to the types that branch expects, so a mismatched
 * pair fails with ClassCastException.
 */
package app.cast;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.tasks.RuntimeExecutionException;

import d6.n0_2;
import d6.o0_2;

import j8.b1_2;

import java.util.Set;

/** Runs one of several deferred callbacks, selected by {@code kind}. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0, 2, 3, 4 and 5 have their own cases, and every other value,
     * including 1, takes the default branch.
     */
    public final int kind;

    /**
     * Receiver of the branch's work, cast in run, e.g. the CastDeviceSession for kind 0 or the
     * p8.l_2 task for the default branch.
     */
    public final Object target;

    /**
     * Data for the branch, e.g. the zzy status for kind 0, or the p8.e_2 holder whose c is locked
     * in kind 5 and the default branch.
     */
    public final Object payload;

    /**
     * Shortcut for kind 0 that pairs a session with the status to apply.
     */
    public TaskRunnable(CastDeviceSession target, zzy payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Unlike the other general constructor, the first argument becomes payload and the second
     * becomes target, so callers must pass them in this order for run's casts to match.
     */
    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.payload = target;
        this.target = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch(kind) {
            case 0: {
                final CastDeviceSession thiz = (CastDeviceSession) this.target;
                final zzy status = (zzy) this.payload;
                boolean volumeChanged = false;
                final ApplicationMetadata applicationMetadata
                        = status.d;
                // Metadata is replaced and reported to castListener only when it differs from the
                // stored value.
                if (!CastObjects
                        .areEqual(applicationMetadata, thiz
                                .applicationMetadata)) {
                    thiz.applicationMetadata = applicationMetadata;
                    thiz.castListener.c(applicationMetadata);
                }

                final double volume = status.a;
                // A NaN volume leaves the stored volume untouched; differences up to 1e-7 count as
                // equal, so 0.5 against 0.50000005 is no change.
                if (!Double.isNaN(volume)) {
                    double magnitude = Math.abs(volume - thiz.volume);
                    if (magnitude > 1.0E-07D) {
                        thiz.volume = volume;
                        volumeChanged = true;
                    }
                }

                final boolean mute = status.b;
                // Starts from the volume result so that a change in either volume or mute triggers
                // the notification below.
                boolean playerStateChanged = volumeChanged;
                if (mute != thiz.muted) {
                    thiz.muted = mute;
                    playerStateChanged = true;
                }

                Double.isNaN(status.g);

                CastDeviceSession.LOGGER.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", new Object[]{playerStateChanged, thiz.firstDeviceStatusUpdate});
                // On the first status update the listener is notified even if nothing changed, so
                // it always receives an initial state.
                if (thiz.castListener != null && (playerStateChanged || thiz.firstDeviceStatusUpdate)) {
                    thiz.castListener.f();
                }

                int activeInputState = status.c;
                // The flag is reused, so it is reset before the active-input comparison; the
                // standby check below does the same.
                playerStateChanged = false;
                int standbyState;
                if (activeInputState != thiz.activeInputState) {
                    thiz.activeInputState = activeInputState;
                    playerStateChanged = true;
                }

                CastDeviceSession.LOGGER.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", new Object[]{playerStateChanged, thiz.firstDeviceStatusUpdate});
                if (thiz.castListener != null && (playerStateChanged || thiz.firstDeviceStatusUpdate)) {
                    thiz.castListener.a(thiz.activeInputState);
                }

                playerStateChanged = false;
                standbyState = status.e;
                if (standbyState != thiz.standbyState) {
                    thiz.standbyState = standbyState;
                    playerStateChanged = true;
                }

                CastDeviceSession.LOGGER.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", new Object[]{playerStateChanged, thiz.firstDeviceStatusUpdate});
                if (thiz.castListener != null && (playerStateChanged || thiz.firstDeviceStatusUpdate)) {
                    thiz.castListener.e(thiz.standbyState);
                }

                // Status details are stored without any listener notification.
                if (!CastObjects.areEqual(thiz.statusDetails,
                        status.f)) {
                    thiz.statusDetails = status.f;
                }

                // Cleared only after all three notifications, so each of them sees the
                // first-update flag on the first status.
                thiz.firstDeviceStatusUpdate = false;
                return;
            }
            case 2: {
                o0_2 coordinator = (o0_2) this.payload;
                zak response = (zak) this.target;
                ConnectionResult connectionResult = response.b;
                // A status code of 0 is the successful sign-in case; any other result is passed
                // straight to the client callbacks.
                boolean isSuccess = connectionResult.b == 0;
                zav resolveAccountResponse;
                // Every path reaches coordinator.f.p(); the early return after a resolve-account
                // failure makes that call itself first.
                if (isSuccess) {
                    resolveAccountResponse = response.c;
                    f6.g_2.h(resolveAccountResponse);
                    connectionResult = resolveAccountResponse.c;
                    // Sign-in succeeded but the resolve-account step failed: that failure is
                    // reported, f.p() runs, and the method returns early.
                    if (connectionResult.b != 0) {
                        String description = String.valueOf(connectionResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), new Exception());
                        ((d6.c0_2) coordinator.g).b(connectionResult);
                        ((f6.a_2) coordinator.f).p();
                        return;
                    } else {
                        IBinder acctSvcBinder = resolveAccountResponse.b;
                        IInterface acctSvcIface;
                        // A local b_2 in the same process is used directly; otherwise c_2 wraps
                        // the remote binder.
                        if (acctSvcBinder == null) {
                            acctSvcIface = null;
                        } else {
                            acctSvcIface = acctSvcBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (acctSvcIface instanceof b_2) {
                                acctSvcIface = (b_2) acctSvcIface;
                            } else {
                                acctSvcIface = new c_2(acctSvcBinder);
                            }
                        }

                        n0_2 client = coordinator.g;
                        Set<Scope> scopes = coordinator.d;
                        d6.c0_2 callbacks = (d6.c0_2) client;
                        // Accessor and scopes are both stored on the callbacks, but they are
                        // passed on through a.c at once only when flag e is set.
                        if (acctSvcIface != null && scopes != null) {
                            callbacks.c = (b_2) acctSvcIface;
                            callbacks.d = scopes;
                            if (callbacks.e) {
                                callbacks.a.c((b_2) acctSvcIface, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // A missing accessor or missing scopes is reported as a
                            // ConnectionResult with code 4.
                            callbacks.b(new ConnectionResult(4));
                        }
                    }
                } else {
                    ((d6.c0_2) coordinator.g).b(connectionResult);
                }

                ((f6.a_2) coordinator.f).p();
                return;
            }
            // Hands the TaskCompletionSource in payload to the appset object's a method.
            case 3:
                ((com.google.android.gms.internal.appset.a_2) this.target).a((TaskCompletionSource) this.payload);
                return;
            case 4: {
                com.google.android.play.core.assetpacks.m_2 assetPackTask = (com.google.android.play.core.assetpacks.m_2) this.target;
                b1_2 update = (b1_2) this.payload;
                // Takes d, code and name from the update and passes them to the task's handler in
                // that order.
                com.google.android.play.core.assetpacks.c_2 handler = assetPackTask.a;
                String name = (String) update.b;
                int code = update.c;
                handler.a(update.d, code, name);
                return;
            }
            case 5:
                // Locks the holder's c and then the owner's f, in that order, before removing the
                // entry from owner.e; a null d means nothing is removed.
                synchronized(((p8.e_2) this.payload).c) {
                    Object registration = ((p8.e_2) this.payload).d;
                    if (registration != null) {
                        q1.i_2 pair = (q1.i_2) registration;
                        m8.k_2 owner = (m8.k_2) pair.a;
                        p8.i_2 entry = (p8.i_2) pair.b;
                        synchronized(owner.f) {
                            owner.e.remove(entry);
                        }
                    }

                    return;
                }
            default:
                // While the holder's lock is held, a null listener in d skips delivery entirely.
                synchronized(((p8.e_2) this.payload).c) {
                    if (((p8.e_2) this.payload).d != null) {
                        p8.b_2 successListener = (p8.b_2) ((p8.e_2) this.payload).d;
                        p8.l_2 task = (p8.l_2) this.target;
                        Object result;
                        synchronized(task.a) {
                            // The task must be complete; a stored failure is rethrown wrapped in
                            // RuntimeExecutionException instead of reaching onSuccess.
                            if (!task.c) {
                                throw new IllegalStateException("Task is not yet complete");
                            }

                            Exception failure = task.e;
                            if (failure != null) {
                                throw new RuntimeExecutionException(failure);
                            }

                            result = task.d;
                        }

                        // onSuccess runs after task.a is released but while the holder's lock c is
                        // still held.
                        successListener.onSuccess(result);
                    }

                    return;
                }
        }
    }
}
