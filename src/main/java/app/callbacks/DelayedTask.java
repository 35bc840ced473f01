/*
 * Moves a transport target's next allowed call time to the uploader clock's current time plus a
 * fixed delay, without recording any failure.
 */
package app.callbacks;

import sync.Guard;

import transport.TransportTarget;

public final class DelayedTask implements Guard.Action {
    public final EventUploader owner;
    public final TransportTarget request;
    public final long delayMillis;

    public DelayedTask(EventUploader owner, TransportTarget request, long delayMillis) {
        this.owner = owner;
        this.request = request;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        EventUploader owner = this.owner;
        TransportTarget request = this.request;
        long delayMillis = this.delayMillis;
        // Example: a time of 5000 with a delay of 2000 stores 7000.
        owner.store.recordNextCallTime(owner.clock.getTime() + delayMillis, request);
        return null;
    }
}
