/*
 * Factory that CAST_API hands to the Google API framework to create the cast service client. It
 * ignores the NoOptions argument and passes the context, looper, client settings and both
 * connection listeners straight into a new CastServiceClient, so every call yields a separate
 * client.
 */
package app.cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class CastClientBuilder extends Api.AbstractClientBuilder<CastServiceClient, Api.ApiOptions.NoOptions> {
    @Override
    public final CastServiceClient buildClient(final Context context, final Looper looper, final ClientSettings clientSettings, final Api.ApiOptions.NoOptions apiOptions, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new CastServiceClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
