/*
 * Client builder for a7.a_2 that uses ClientKey options; a casts the passed options to ClientKey,
 * which fails on any other options type.
 */
package app.clients;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends c6.a_2.a_3<a7.a_2, ClientKey> {
    @Override
    public final c6.a_2.e_2 a(Context context, Looper looper, f6.b_2 settings, c6.a_2.c_2 options, c6.c_2.a_2 connectionCallbacks, c6.c_2.b_2 connectionFailedListener) {
        ClientKey clientKey = (ClientKey) options;
        throw null;
    }
}
