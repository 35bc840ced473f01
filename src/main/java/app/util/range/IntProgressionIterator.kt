/*
 * Steps from first toward last by step, returns last as the final value and then reports no more.
 * A progression whose direction points away from last starts empty. Example: first 1, last 5, step
 * 2 yields 1, 3, 5.
 */
package app.util.range

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, val last: Int, val step: Int) : IntIterator() {
    var hasRemaining: Boolean = if (step > 0) first <= last else first >= last
    var next = if (hasRemaining) first else last

    override fun hasNext(): Boolean = this.hasRemaining

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value
    }
}
