// MapBuilder and the members used here are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.collections.builders.MapBuilder

/**
 * Exposes the values of a MapBuilder as a live mutable collection backed by that map. Adding
 * throws UnsupportedOperationException, as a value cannot be stored without a key. remove checks
 * mutability, then uses findValue to find a slot holding the value and deletes that slot's whole
 * mapping with removeKeyAt. When several keys share the value, one call removes a single mapping.
 * A negative index means no match and returns false.
 */
internal class MapBuilderValues<V>(val backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {
    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<V> = backing.valuesIterator()

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() = backing.clear()

    override fun contains(element: V): Boolean = backing.containsValue(element)

    override fun remove(element: V): Boolean {
        backing.checkIsMutable()
        val index = backing.findValue(element)
        return if (index < 0) false else {
            backing.removeKeyAt(index)
            true
        }
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
