/*
 * Google API entry point for the cast service. Each instance binds to the one shared CAST_API
 * descriptor, with no options and default settings.
 */
package app.cast;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class CastApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> CAST_API;
    
    public CastApiClient(final Context context) {
        super(context, CastApiClient.CAST_API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
    
    static {
        // Built once, when the class loads. It is named "CastApi.API" and pairs CastClientBuilder
        // with a new client key.
        CAST_API = new Api<Api.ApiOptions.NoOptions>("CastApi.API", new CastClientBuilder(), new Api.ClientKey<CastServiceClient>());
    }
}
