/*
 * Sends media-router route events across a binder by writing each call's arguments into a Parcel
 * and sending it with a fixed transaction code. The constructor binds the remote IBinder to an
 * interface descriptor string. Every method uses the inherited obtainData and sendTransaction
 * helpers.
 */
package cast.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaRouterCallbackProxy extends BinderProxy implements RouterCallback {
    public MediaRouterCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }

    @Override
    public final void onRouteAdded(Bundle bundle, String routeId) throws RemoteException {
        // routeId is written before the Bundle whatever the parameter order, so the receiver must
        // read in the same order. This method uses code 4, against 1, 2, 3 and 6 in the other
        // methods.
        Parcel parcel = obtainData();
        parcel.writeString(routeId);
        ParcelUtils.writeParcelable(parcel, bundle);
        sendTransaction(parcel, 4);
    }

    @Override
    public final void onRouteChanged(String routeId, int changeType, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(routeId);
        ParcelUtils.writeParcelable(parcel, bundle);
        // changeType is written last, after the Bundle, and only this call uses code 6.
        parcel.writeInt(changeType);
        sendTransaction(parcel, 6);
    }

    @Override
    public final void onRouteRemoved(Bundle bundle, String routeId) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(routeId);
        ParcelUtils.writeParcelable(parcel, bundle);
        sendTransaction(parcel, 1);
    }

    @Override
    public final void onRoutePresenceChanged(Bundle bundle, String routeId) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(routeId);
        ParcelUtils.writeParcelable(parcel, bundle);
        sendTransaction(parcel, 2);
    }

    @Override
    public final void onRouteUpdated(Bundle bundle, String routeId) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(routeId);
        ParcelUtils.writeParcelable(parcel, bundle);
        sendTransaction(parcel, 3);
    }
}
