/*
 * Stores the listener, then registers an EventForwarder with the analytics source.
 */
package app.analytics;

public final class EventBridge {
    public final y8.a_2.a_3 listener;

    public EventBridge(x6.a_2 analytics, b9.b_2 listener) {
        this.listener = listener;
        analytics.a(new EventForwarder(this));
    }
}
