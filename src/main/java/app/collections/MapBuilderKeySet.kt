// MapBuilder and the members used here are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.collections.builders.MapBuilder

/**
 * Exposes the keys of a MapBuilder as a live mutable set, where size, membership and iteration are
 * answered by the map itself and removing a key drops its whole mapping. Insertion throws
 * UnsupportedOperationException because a key alone carries no value. remove, removeAll and
 * retainAll call checkIsMutable before changing anything. remove finds the key's slot with
 * findKey, and a negative index means the key is absent, so it returns false.
 */
internal class MapBuilderKeySet<E>(val backing: MapBuilder<E, *>) : AbstractMutableSet<E>() {
    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() = backing.clear()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun remove(element: E): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element)
        return if (index < 0) false else {
            backing.removeKeyAt(index)
            true
        }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
