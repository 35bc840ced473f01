/*
 * Singleton factory whose i method passes the given component container to the Firebase
 * AnalyticsConnectorRegistrar factory and returns its result.
 */
package app.analytics;

import a9.s_2;

import b2.x_2;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsComponents implements a9.f_2 {
    public static final AnalyticsComponents INSTANCE = new AnalyticsComponents();
    public static final x_2 CONDITION_FALSE = new x_2(13, "CONDITION_FALSE");

    @Override
    public Object i(s_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
