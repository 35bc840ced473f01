/*
 * Binder proxy for the cast service, labeled with the same ICastService descriptor that
 * CastServiceClient uses.
 */
package app.cast;

import android.os.IBinder;

import cast.internal.ServiceProxy;

public final class CastServiceProxy extends ServiceProxy {
    public CastServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastService");
    }
}
