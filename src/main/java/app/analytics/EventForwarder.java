/*
 * Receives events from the analytics source that EventBridge registered it on. It drops events
 * with a null origin or a name in EventFilter.EXCLUDED_NAMES. Each remaining event goes to the
 * bridge's listener with code 3, as a bundle holding name, timestampInMillis and params.
 */
package app.analytics;

import android.os.Bundle;

public final class EventForwarder implements x6.a_2.a_3 {
    public final EventBridge bridge;

    public EventForwarder(EventBridge eventBridge) {
        this.bridge = eventBridge;
    }

    @Override
    public final void a(long timestamp, Bundle params, String origin, String name) {
        EventBridge thiz = this.bridge;
        if (origin != null && !EventFilter.EXCLUDED_NAMES.contains(name)) {
            Bundle eventBundle = new Bundle();
            eventBundle.putString("name", name);
            eventBundle.putLong("timestampInMillis", timestamp);
            eventBundle.putBundle("params", params);
            ((b9.b_2)thiz.listener).a(3, eventBundle);
        }
    }
}
