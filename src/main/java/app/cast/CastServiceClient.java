/*
 * Binder-backed Google Play services client for the cast device controller service. It names the
 * service through the ICastService descriptor and the bind action, and declares the required
 * features and a minimum APK version. It also turns the binder the framework returns into a
 * CastServiceProxy.
 */
package app.cast;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import castapi.CastFeatures;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.api.GoogleApiClient;

public final class CastServiceClient extends GmsClient {
    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        CastServiceProxy castServiceProxy;
        if (binder == null) {
            castServiceProxy = null;
        }
        else {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
            if (queryLocalInterface instanceof CastServiceProxy) {
                castServiceProxy = (CastServiceProxy)queryLocalInterface;
            }
            else {
                castServiceProxy = new CastServiceProxy(binder);
            }
        }
        return castServiceProxy;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return CastFeatures.FEATURES;
    }
    
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }
    
    @Override
    public final String getServiceDescriptor() {
        // Must stay equal to the descriptor string CastServiceProxy passes to ServiceProxy and the
        // one queried in createServiceInterface.
        return "com.google.android.gms.cast.internal.ICastService";
    }
    
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    public CastServiceClient(final Context context, final Looper looper, final ClientSettings clientSettings, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 161, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
