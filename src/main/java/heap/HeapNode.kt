/*
 * Lets an element learn its holder and its array slot as they change.
 */
package heap

public interface HeapNode {
    public fun setHolder(heap: kotlinx.coroutines.c_2.d?)

    public fun setIndex(index: Int)
}
