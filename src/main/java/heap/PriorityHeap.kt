/*
 * Keeps elements in an array-backed binary min-heap where slot i has parent (i - 1) / 2 and
 * children 2i + 1 and 2i + 2, so slot 0 holds the smallest. add appends and sifts up, removeAt
 * fills the gap with the last element and moves it up or down, and poll removes the root while
 * locked on the heap. swap tells both elements their new slots, and a removed element gets a null
 * holder and index -1.
 */
package heap

open class PriorityHeap<T>() where T : HeapNode, T : Comparable<T> {
    @JvmField
    var items: Array<T?>? = null
    @Volatile
    private var _size = 0

    fun add(node: kotlinx.coroutines.c_2.c_3) {
        node.setHolder(this as kotlinx.coroutines.c_2.d)
        var arr = items
        // Storage starts at four slots and doubles when full, so a fifth add grows it to eight.
        if (arr == null) {
            arr = arrayOfNulls<HeapNode>(4) as Array<T?>
            items = arr
        } else if (_size >= arr.size) {
            arr = arr.copyOf(_size * 2)
            items = arr
        }
        val i = _size++
        arr[i] = node as T
        node.b = i
        siftUp(i)
    }

    fun isEmpty(): Boolean = _size == 0

    fun removeAt(i: Int): T {
        var i = i
        val a = items!!
        _size--
        if (i < _size) {
            swap(i, _size)
            val i1 = (i - 1) / 2
            var done = false
            // The moved-in last element rises if it is smaller than its parent; otherwise it
            // sinks, swapping with the smaller child until no child is smaller.
            if (i > 0) {
                if (a[i]!! < a[i1]!!) {
                    swap(i, i1)
                    siftUp(i1)
                    done = true
                }
            }
            if (!done) {
                while (true) {
                    var i2 = i * 2 + 1
                    if (i2 >= _size) break
                    val a1 = items!!
                    val i3 = i2 + 1
                    if (i3 < _size && a1[i3]!! < a1[i2]!!) i2 = i3
                    if (a1[i]!! <= a1[i2]!!) {
                        break
                    }
                    swap(i, i2)
                    i = i2
                }
            }
        }
        val q = a[_size]!!
        q.setHolder(null)
        q.setIndex(-1)
        a[_size] = null
        return q
    }

    fun poll(): T? = synchronized(this) { if (_size > 0) removeAt(0) else null }

    fun siftUp(i: Int) {
        var i = i
        while (i > 0) {
            val a = items!!
            val i1 = (i - 1) / 2
            if (a[i1]!! <= a[i]!!) {
                return
            }
            swap(i, i1)
            i = i1
        }
    }

    fun swap(i: Int, j: Int) {
        val a = items!!
        val q = a[j]!!
        val q1 = a[i]!!
        a[i] = q
        a[j] = q1
        q.setIndex(i)
        q1.setIndex(j)
    }
}
