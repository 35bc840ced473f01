/*
 * Implements LocaleListInterface over the platform LocaleList, delegating every call to it.
 */
package support.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListPlatform implements LocaleListInterface {
    public final LocaleList localeList;

    public LocaleListPlatform(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override // support.compat.LocaleListInterface
    public final Object unwrap() {
        return this.localeList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Compares underlying lists, so a non-LocaleListInterface argument throws
        // ClassCastException and null throws NullPointerException.
        return this.localeList.equals(((LocaleListInterface) obj).unwrap());
    }

    @Override // support.compat.LocaleListInterface
    public final Locale get() {
        // Returns the first locale; LocaleList.get returns null for an out-of-range index, such as
        // index 0 of an empty list.
        return this.localeList.get(0);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override // support.compat.LocaleListInterface
    public final int size() {
        return this.localeList.size();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.localeList.toString();
    }
}
