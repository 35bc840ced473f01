/*
 * Immutable snapshot of the route discovery and passive-scan flags, copied from a mutable
 * RouteFlagsBuilder whose fields are set before RouteFlags is constructed.
 */
package support.media;

import android.os.Bundle;

public final class RouteFlags {
    public final boolean discoveryEnabled;
    public final boolean passiveScanEnabled;

    public static final class RouteFlagsBuilder {
        public boolean discoveryEnabled;
        public boolean passiveScanEnabled;
    }

    public RouteFlags(RouteFlagsBuilder routeFlagsBuilder) {
        this.discoveryEnabled = routeFlagsBuilder.discoveryEnabled;
        this.passiveScanEnabled = routeFlagsBuilder.passiveScanEnabled;
        Bundle bundle = Bundle.EMPTY;
    }
}
