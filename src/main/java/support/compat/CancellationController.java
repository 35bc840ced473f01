/*
 * Tracks a one-way cancelled state and delivers it to an optional listener and an optional
 * platform CancellationSignal. cancel() sets the state under the lock but runs the callbacks
 * outside it, with notifying set meanwhile. setOnCancelListener waits while notifying is set, so
 * swapping listeners cannot overlap a running notification, and a listener set after cancellation
 * is called at once.
 */
package support.compat;

import android.os.CancellationSignal;

public final class CancellationController {
    public boolean closed;
    public CancellationSignal cancellationSignal;
    public OnCancelListener onCancelListener;
    public boolean notifying;

    public final void cancel() {
        OnCancelListener onCancelListener;
        CancellationSignal cancellationSignal;
        synchronized (this) {
            // Repeat calls return here, so cancel() notifies only the first time.
            if (this.closed) {
                return;
            }
            this.closed = true;
            this.notifying = true;
            onCancelListener = this.onCancelListener;
            cancellationSignal = this.cancellationSignal;
        }
        try {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            if (cancellationSignal != null) {
                CancellationSignalApi.cancelSignal(cancellationSignal);
            }
            synchronized (this) {
                this.notifying = false;
                notifyAll();
            }
        } catch (Throwable th) {
            // Clears notifying and wakes waiters even when a callback throws, so
            // setOnCancelListener cannot block forever; the throwable is then rethrown.
            synchronized (this) {
                this.notifying = false;
                notifyAll();
                throw th;
            }
        }
    }

    public final void setOnCancelListener(OnCancelListener onCancelListener) {
        synchronized (this) {
            // wait until a running cancel() has finished notifying
            while (this.notifying) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            // Setting the same listener again does nothing, so it is not invoked twice after
            // cancellation.
            if (this.onCancelListener == onCancelListener) {
                return;
            }
            this.onCancelListener = onCancelListener;
            if (!this.closed || onCancelListener == null) {
                return;
            }
        }
        onCancelListener.onCancel();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static final class CancellationSignalApi {
        public static void cancelSignal(Object obj) {
            ((CancellationSignal) obj).cancel();
        }

        public static CancellationSignal create() {
            return new CancellationSignal();
        }
    }
}
