/*
 * A read-only view of a current value, which may be null.
 */
package flow

interface ValueHolder<T> {
    public val value: T?
}
