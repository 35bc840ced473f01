/*
 * Pairs a coroutine context with two equally sized arrays and a counter that starts at zero.
 */
package heap

import kotlin.coroutines.CoroutineContext
import coroutine.ContextElement

class ContextBuffer(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    @JvmField var count = 0
    @JvmField val results = arrayOfNulls<Any?>(size)
    @JvmField val continuations = arrayOfNulls<ContextElement<Any?>>(size)
}
