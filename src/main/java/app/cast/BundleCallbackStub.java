/*
 * Receives incoming binder transactions for the bundle callback and turns transaction code 1 into
 * an onBundleReceived call with a Bundle read from the parcel.
 */
package app.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import cast.internal.BinderStub;
import cast.internal.ParcelHelper;

public abstract class BundleCallbackStub extends BinderStub implements BundleCallback {

    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // Only code 1 is handled; every other code returns false, so it counts as not handled
        // here.
        if (code != 1) {
            return false;
        }
        onBundleReceived(ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
        return true;
    }
}
