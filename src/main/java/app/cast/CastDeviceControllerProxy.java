/*
 * Binder proxy that wraps the given IBinder under the device controller's interface descriptor,
 * with nothing added by this class.
 */
package app.cast;

import android.os.IBinder;

import cast.internal.BinderProxy;

public final class CastDeviceControllerProxy extends BinderProxy {
    public CastDeviceControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
