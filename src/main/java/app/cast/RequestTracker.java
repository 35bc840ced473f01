/*
 * Tracks at most one outstanding request, keyed by a long id, where -1 means none is pending.
 * track records the id and callback, notifies the callback it displaces, and posts a timeout
 * runnable on a main-looper handler. completeRequest and clearRequest both end through
 * finishRequest, which reports the result, resets the state and cancels the timeout.
 */
package app.cast;

import android.os.Looper;

import java.util.Locale;

import cast.internal.CastHandler;

public final class RequestTracker {
    public final CastHandler handler;
    public final long timeoutMillis;
    public RequestCallback callback;
    public long currentRequestId;
    public RequestTimeoutRunnable timeoutRunnable;
    /**
     * Static, so every tracker serializes on the same monitor. The nested synchronized block in
     * finishRequest works because Java monitors are reentrant.
     */
    public static final Object LOCK = new Object();
    public static final TaggedLogger LOG = new TaggedLogger("RequestTracker");

    public RequestTracker(final long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        this.currentRequestId = -1L;
        this.handler = new CastHandler(Looper.getMainLooper());
    }
    
    public final boolean isCurrentRequest(final long requestId) {
        boolean equals;
        synchronized (RequestTracker.LOCK) {
            // -1 is the idle sentinel, so asking about id -1 always answers false.
            equals = (this.currentRequestId != -1L && this.currentRequestId == requestId);
        }
        return equals;
    }

    public final void completeRequest(final int statusCode, final long requestId, final RequestResult requestResult) {
        synchronized (RequestTracker.LOCK) {
            // Stale ids are ignored. After track(5, cb) and completeRequest(0, 5, r), cb gets
            // onRequestResult(0, 5, r) and the id drops to -1, so a second completeRequest for 5
            // does nothing.
            if (this.currentRequestId != -1L && this.currentRequestId == requestId) {
                this.finishRequest(statusCode, requestResult, String.format(Locale.ROOT, "request %d completed", new Object[] { requestId }));
            }
        }
    }

    public final boolean clearRequest(final int statusCode) {
        synchronized (RequestTracker.LOCK) {
            long currentRequestId;
            // Ends whatever request is pending, whatever its id, and reports a null result.
            // Returns false when the tracker is idle.
            if ((currentRequestId = this.currentRequestId) != -1L) {
                this.finishRequest(statusCode, null, String.format(Locale.ROOT, "clearing request %d", new Object[] { currentRequestId }));
                return true;
            }
            return false;
        }
    }

    public final void finishRequest(final int statusCode, final RequestResult requestResult, final String s) {
        RequestTracker.LOG.debug(s);
        synchronized (RequestTracker.LOCK) {
            if (this.callback != null) {
                // The callback runs while LOCK is held.
                this.callback.onRequestResult(statusCode, this.currentRequestId, requestResult);
            }
            this.currentRequestId = -1L;
            this.callback = null;
            synchronized (RequestTracker.LOCK) {
                if (this.timeoutRunnable != null) {
                    this.handler.removeCallbacks(this.timeoutRunnable);
                    this.timeoutRunnable = null;
                }
            }
        }
    }

    public final void track(final long currentRequestId, final RequestCallback requestCallback) {
        final RequestCallback callback;
        long currentRequestId2;
        synchronized (RequestTracker.LOCK) {
            callback = this.callback;
            currentRequestId2 = this.currentRequestId;
            this.currentRequestId = currentRequestId;
            this.callback = requestCallback;
        }
        // The callback of the replaced request is told about its request id.
        if (callback != null) {
            // Runs outside the lock. For example, after track(7, a) and then track(8, b), a
            // receives onRequestTimeout(7).
            callback.onRequestTimeout(currentRequestId2);
        }
        synchronized (RequestTracker.LOCK) {
            if (this.timeoutRunnable != null) {
                this.handler.removeCallbacks(this.timeoutRunnable);
            }
            this.timeoutRunnable = new RequestTimeoutRunnable(0, this);
            this.handler.postDelayed(this.timeoutRunnable, this.timeoutMillis);
        }
    }
}
