/*
 * A ValueHolder whose value can also be replaced through setValue.
 */
package flow

interface MutableValueHolder<T> : ValueHolder<T> {
    public fun setValue(value: Cloneable?)
}
