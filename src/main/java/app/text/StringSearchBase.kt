/*
 * An open class that inherits a_2, adds no members and is extended by StringSearchBridge.
 */
package app.text

import kotlin.text.a_2

open class StringSearchBase : a_2()
