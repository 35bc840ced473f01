/*
 * Keeps at most the first n characters; e.g. "abc".takeFirst(5) gives "abc".
 */
package app.text

public fun String.takeFirst(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    return substring(0, n.coerceAtMost(length))
}
