/*
 * Flushes a CallbackRegistry: each stored callback receives onResult(null, null) and the
 * collection is emptied afterwards.
 */
package support.media;

public final class ClearCallbacksRunnable implements Runnable {
    public final CallbackHost.CallbackRegistry holder;

    public ClearCallbacksRunnable(CallbackHost.CallbackRegistry callbackRegistry) {
        this.holder = callbackRegistry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallbackHost.CallbackRegistry callbackRegistry = this.holder;
        int size = callbackRegistry.callbacks.size();
        // answer every pending callback with no result, then drop them all
        for (int i = 0; i < size; i++) {
            callbackRegistry.callbacks.valueAt(i).onResult(null, null);
        }
        // Clearing only after the loop keeps the valueAt indexes stable while the callbacks run.
        callbackRegistry.callbacks.clear();
    }
}
