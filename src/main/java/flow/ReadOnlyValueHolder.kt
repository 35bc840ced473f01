/*
 * Exposes a MutableStateValue only through ValueHolder, so readers see its current value without
 * reaching setValue.
 */
package flow

class ReadOnlyValueHolder<T>(source: MutableStateValue<T>) : ValueHolder<T> {
    private val holder: ValueHolder<T> = source

    override val value: T?
        get() = holder.value
}
