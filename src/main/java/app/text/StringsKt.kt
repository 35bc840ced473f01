/*
 * String extensions for region matching, null-aware equality, prefix and suffix tests, replacement
 * and blank checks. The functions that take ignoreCase use the plain overload when it is false and
 * case-insensitive matching only when it is true.
 */
package app.text

import kotlin.text.b_2

/**
 * Takes both offsets first, then length and other, and reorders them into the order regionMatches
 * expects.
 */
inline fun String.regionMatchesOf(thisOffset: Int, otherOffset: Int, length: Int, other: String, ignoreCase: Boolean = false): Boolean =
    if (!ignoreCase) regionMatches(thisOffset, other, otherOffset, length) else regionMatches(thisOffset, other, otherOffset, length, ignoreCase)

/**
 * Null equals only null; e.g. null against null gives true, but null against "" gives false.
 */
inline fun String?.equalsNullSafe(other: String?, ignoreCase: Boolean = false): Boolean {
    if (this == null) {
        return other == null
    }
    return if (!ignoreCase) this == other else this.equals(other, ignoreCase = true)
}

inline fun String.startsWith(prefix: String): Boolean =
    startsWithOptionalIgnoreCase(prefix, false)

/**
 * The ignoreCase branch compares prefix.length characters starting at offset 0 of both strings.
 */
inline fun String.startsWithOptionalIgnoreCase(prefix: String, ignoreCase: Boolean = false): Boolean =
    if (!ignoreCase) (this as java.lang.String).startsWith(prefix) else regionMatchesOf(0, 0, prefix.length, prefix, ignoreCase)

inline fun String.startsWithAtIndex(startIndex: Int, prefix: String, ignoreCase: Boolean = false): Boolean =
    if (!ignoreCase) startsWith(prefix, startIndex) else regionMatchesOf(startIndex, 0, prefix.length, prefix, ignoreCase)

inline fun String.endsWith(suffix: String): Boolean =
    (this as java.lang.String).endsWith(suffix)

// Replaces every case-sensitive occurrence of oldValue with newValue.
inline fun String.replace(oldValue: String, newValue: String): String {
    // A negative result means there is nothing to replace, so the receiver is returned as it is.
    var occurrenceIndex = b_2.u(0, this, oldValue, false)
    if (occurrenceIndex < 0) {
        return this
    }
    val oldValueLength = oldValue.length
    // This is at least 1, so an empty oldValue still moves every next search forward.
    val searchStep = oldValueLength.coerceAtLeast(1)
    // Capacity for a single replacement; e.g. length 10, oldValue 3 and newValue 5 give 12. A
    // negative sum throws before any builder is made.
    val newLengthHint = length - oldValueLength + newValue.length
    if (newLengthHint < 0) {
        throw OutOfMemoryError()
    }
    val stringBuilder = StringBuilder(newLengthHint)
    var i = 0
    do {
        stringBuilder.append(this, i, occurrenceIndex).append(newValue)
        i = occurrenceIndex + oldValueLength
        // An index at the end leaves no text after it to search.
        if (occurrenceIndex >= length) break
        // Searching resumes past this match, and a result of 0 or less ends the loop.
        occurrenceIndex = b_2.u(occurrenceIndex + searchStep, this, oldValue, false)
    } while (occurrenceIndex > 0)
    // Appends the text after the last replaced match.
    return stringBuilder.append(this, i, length).toString()
}

/**
 * An empty sequence counts as blank, since all is true when there are no characters.
 */
inline fun CharSequence.isBlank(): Boolean = all { it.isWhitespace() }
