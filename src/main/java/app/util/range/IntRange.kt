/*
 * Inclusive integer range with step 1. All empty ranges are equal to each other and hash to -1;
 * otherwise equality and hash use both ends. Example: 3..1 equals 1..0, which is EMPTY.
 */
package app.util.range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
    override fun isEmpty(): Boolean = start > endInclusive

    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * start + endInclusive

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
