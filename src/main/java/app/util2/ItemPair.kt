/*
 * Pairs two nullable values, exposed to Java as plain public fields.
 */
package app.util2

import ae.t_2
import ae.y

class ItemPair(
    @JvmField val first: t_2?,
    @JvmField val second: y?
)
