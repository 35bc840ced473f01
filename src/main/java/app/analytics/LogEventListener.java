/*
 * Forwards analytics events whose name is in the subscriber's allowedEvents set to the
 * subscriber's listener with code 2, as a bundle with a single "events" entry.
 */
package app.analytics;

import android.os.Bundle;

import androidx.activity.n;

import ud.v_2;

public final class LogEventListener implements x6.a_2.a_3 {
    public final EventSubscriber subscriber;

    public LogEventListener(EventSubscriber eventSubscriber) {
        this.subscriber = eventSubscriber;
    }

    @Override
    public final void a(long timestamp, Bundle params, String origin, String name) {
        EventSubscriber thiz = this.subscriber;
        if (thiz.allowedEvents.contains(name)) {
            Bundle locBundle = new Bundle();
            // If n.H0 returns null for this name, the raw event name is stored instead.
            String mappedName = n.H0(name, v_2.y, v_2.w);
            locBundle.putString("events", mappedName != null ? mappedName : name);
            ((b9.b_2) thiz.listener).a(2, locBundle);
        }
    }
}
