/*
 * Holds RESULT_HOLDER, a public client key typed to CastSession. It is kept as a single static
 * instance so that all code referring to it shares the same key object.
 */
package app.cast;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import com.google.android.gms.common.api.Api;

public final class CastConstants {
    public static final Api.ClientKey<CastSession> RESULT_HOLDER = new Api.ClientKey<>();

    static {
        try {
            Charset.forName("UTF-8");
        } catch (IllegalCharsetNameException | UnsupportedCharsetException e) {
        }

        "urn:x-cast:".concat("com.google.cast.multizone");
    }
}
