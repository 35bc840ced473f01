/*
 * Singleton options value with no fields. equals accepts the same instance and rejects
 * non-NoOptions objects; otherwise the result depends only on f6.f_2.a applied to null pairs.
 * hashCode is a constant built from a fixed array of false flags and nulls.
 */
package app.clients;

import java.util.Arrays;

public final class NoOptions implements c6.a_2.c_2 {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object object) {
        if (object == this)
            return true;

        if (!(object instanceof NoOptions))
            return false;

        return f6.f_2.a(null, null)
                && f6.f_2.a(null, null)
                && f6.f_2.a(null, null)
                && f6.f_2.a(null, null)
                && f6.f_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE,
                Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
