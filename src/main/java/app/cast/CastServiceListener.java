/*
 * Binder interface: it extends IInterface and every method may throw RemoteException. It lists the
 * events a cast connection reports: application connection, info and status; namespaced text
 * messages and raw byte data; device status; volume, mute, standby and input changes; requests
 * sent or failed; error and status codes; and disconnection.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzy;

public interface CastServiceListener extends IInterface  {
    /**
     * Delivers the same four values that ApplicationStatusResult stores after its leading status,
     * in the same order.
     */
    void onApplicationConnected(final ApplicationMetadata applicationMetadata, final String applicationStatus,
                           final String sessionId, final boolean wasLaunched) throws RemoteException;
    void onApplicationInfoReceived(zza applicationInfo) throws RemoteException;
    void onApplicationStatusChanged(final int statusCode) throws RemoteException;
    void onDataReceived(final String namespace, final byte[] data) throws RemoteException;
    void onDeviceStatusChanged(final zzy deviceStatus) throws RemoteException;
    void onDisconnected() throws RemoteException;
    void onErrorCode(final int errorCode) throws RemoteException;
    void onInputChanged(final int inputState) throws RemoteException;
    void onMessageReceived(final String namespace, final String data) throws RemoteException;
    void onMuteChanged(final int muteState) throws RemoteException;
    /**
     * Request ids are longs, the same key type RequestTracker uses to match its pending request.
     */
    void onRequestFailed(final long requestId, final int statusCode) throws RemoteException;
    void onRequestSent(final long requestId) throws RemoteException;
    void onStandbyChanged(final int standbyState) throws RemoteException;
    void onStatusCode(final int statusCode) throws RemoteException;
    void onVolumeUpdated(final int newVolume) throws RemoteException;
}
