/*
 * Generic interface over types F and T, declaring no methods.
 */
package cast.internal;

public interface TypedAccessor<F, T> {
}
