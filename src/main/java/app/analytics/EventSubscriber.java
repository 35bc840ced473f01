/*
 * Registers a LogEventListener on the analytics source and holds the target listener and the set
 * of event names to forward.
 */
package app.analytics;

import java.util.HashSet;

public final class EventSubscriber {
    public final y8.a_2.a_3 listener;

    public final HashSet allowedEvents;

    public EventSubscriber(x6.a_2 analytics, b9.b_2 listener) {
        this.listener = listener;
        analytics.a(new LogEventListener(this));
        allowedEvents = new HashSet();
    }
}
