/*
 * Broadcast receiver that takes no action on any intent; it also exposes a NO_FLAGS constant of
 * zero.
 */
package support.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RouteChangeReceiver extends BroadcastReceiver {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
    }
}
