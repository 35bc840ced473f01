/*
 * Predicate that keeps non-null MediaRouteItem values; a different type throws ClassCastException.
 */
package support.media;

import java.util.function.Predicate;

public final class NonNullPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((MediaRouteItem) obj) != null;
    }
}
