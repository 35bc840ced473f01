/*
 * Delivers one text message to the callback that the owning session has registered for the
 * message's namespace. The callback is looked up when the task runs, so a callback registered or
 * removed before then changes the outcome.
 */
package app.cast;

import cast.CastApi;

import com.google.android.gms.cast.CastDevice;

public final class MessageDispatchTask implements Runnable {
    public final CastDeviceSession owner;
    public final String namespace;
    public final String message;

    @Override // java.lang.Runnable
    public final void run() {
        CastApi.MessageCallback callback;
        // The lookup holds the lock on the shared callback map, but the callback itself runs after
        // the lock is released.
        synchronized (this.owner.messageCallbacks) {
            callback = (CastApi.MessageCallback) this.owner.messageCallbacks.get(this.namespace);
        }
        if (callback != null) {
            CastDevice device = this.owner.castDevice;
            callback.onMessageReceived(this.message);
            return;
        }
        // If no callback is registered for the namespace, the message is only logged and then
        // dropped.
        CastDeviceSession.LOG.debug("Discarded message for unknown namespace '%s'", this.namespace);
    }

    public MessageDispatchTask(CastDeviceSession castDeviceSession, String str, String str2) {
        this.owner = castDeviceSession;
        this.namespace = str;
        this.message = str2;
    }
}
