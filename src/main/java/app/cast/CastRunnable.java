/*
 * Runnable that reports a volume to the owning CastDeviceSession's listener. The value is fixed at
 * construction, so run delivers that snapshot.
 */
package app.cast;

public final class CastRunnable implements Runnable {
    public final int volume;
    public final CastDeviceSession owner;

    public CastRunnable(final CastDeviceSession owner, final int volume) {
        this.owner = owner;
        this.volume = volume;
    }

    @Override
    public final void run() {
        this.owner.listener.onValueChanged(this.volume);
    }
}
