/*
 * Reschedules a transport target on the uploader's scheduler with the attempt count raised by one.
 */
package app.callbacks;

import sync.Guard;

import transport.TransportTarget;

public final class RetryTask implements Guard.Action {
    public final EventUploader owner;
    public final TransportTarget request;
    public final int attempt;

    public RetryTask(EventUploader owner, TransportTarget request, int attempt) {
        this.owner = owner;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        EventUploader owner = this.owner;
        TransportTarget request = this.request;
        int atten = this.attempt;
        // Example: attempt 2 schedules with 3. This task keeps no other records.
        owner.scheduler.schedule(request, atten + 1);
        return null;
    }
}
