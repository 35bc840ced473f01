/*
 * Wraps android.util.Log for one fixed tag, adding formatting with optional arguments and an
 * optional prefix. Debug output is gated on the tag's length and on Log.isLoggable, while error
 * and warn always log.
 */
package app.cast;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import common.Checks;

import java.util.Locale;

public final class TaggedLogger {
    /**
     * When it is non-null and non-empty, it is put in front of every formatted message.
     */
    public String prefix;
    @RecentlyNonNull
    public final String TAG;
    // Debug output is only checked for tags of at most 23 characters
    public final boolean validTag;

    public TaggedLogger(@RecentlyNonNull String str) {
        Checks.checkNotEmpty("The log tag cannot be null or empty.", str);
        this.TAG = str;
        // The length check runs before Log.isLoggable, which rejects longer tags on older Android
        // releases.
        this.validTag = str.length() <= 23;
    }

    public final void debug(@RecentlyNonNull Exception e, @RecentlyNonNull String str, @RecentlyNonNull Object... objArr) {
        if (validTag && Log.isLoggable(this.TAG, Log.DEBUG)) {
            Log.d(this.TAG, format(str, objArr), e);
        }
    }

    public final void debug(@RecentlyNonNull String str, @RecentlyNonNull Object... objArr) {
        if (validTag && Log.isLoggable(this.TAG, Log.DEBUG)) {
            Log.d(this.TAG, format(str, objArr));
        }
    }

    /**
     * Unlike debug, error and warn do not check validTag or isLoggable.
     */
    public final void error(@RecentlyNonNull Exception e, @RecentlyNonNull String str, @RecentlyNonNull Object... objArr) {
        Log.e(this.TAG, format(str, objArr), e);
    }

    public final void error(@RecentlyNonNull String str, @RecentlyNonNull Object... objArr) {
        Log.e(this.TAG, format(str, objArr));
    }

    public final void warn(@RecentlyNonNull String str, @RecentlyNonNull Object... objArr) {
        Log.w(this.TAG, format(str, objArr));
    }

    @RecentlyNonNull
    public final String format(@RecentlyNonNull String str, @RecentlyNonNull Object... objArr) {
        // Messages without arguments skip String.format, so a literal percent sign passes through
        // unchanged. Locale.ROOT keeps number output the same on every device locale.
        if (objArr.length != 0) {
            str = String.format(Locale.ROOT, str, objArr);
        }
        // Example: with prefix "[s] ", format("x=%d", 5) returns "[s] x=5".
        if (!TextUtils.isEmpty(prefix)) {
            str = prefix + str;
        }
        return str;
    }
}
