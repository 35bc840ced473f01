// MapBuilder and the members used here are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.collections.builders.MapBuilder

/**
 * Presents the entries of a standard-library MapBuilder as a mutable set that reads and writes
 * straight through to that map, so size, lookups and iteration follow the builder's current
 * contents. Adding throws UnsupportedOperationException. Removing an entry needs both parts to
 * match: findKey locates the key's slot, and the slot is removed only when the stored value equals
 * the entry's value. A key with a different value returns false. remove, removeAll and retainAll
 * call checkIsMutable before any change, and the latter two then use the base class's
 * iterator-driven removal.
 */
internal class MapBuilderEntrySet<K, V>(
    val backing: MapBuilder<K, V>
) : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
    override val size: Int get() = backing.size

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = backing.containsEntry(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        backing.entriesIterator()

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() = backing.clear()

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        backing.containsAllEntries(elements)

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element.key)
        return if (index < 0 || backing.valuesArray!![index] != element.value) {
            false
        } else {
            backing.removeKeyAt(index)
            true
        }
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
