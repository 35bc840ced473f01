/*
 * Wraps a locale list, exposing the underlying object, first locale and size.
 */
package support.compat;

import java.util.Locale;

public interface LocaleListInterface {
    Object unwrap();

    Locale get();

    int size();
}
