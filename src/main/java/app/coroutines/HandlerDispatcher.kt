/*
 * Abstract base whose M passes the time, block and context unchanged to y.a_2.a.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

import ud.c0_2
import ud.w0_2
import ud.y

abstract class HandlerDispatcher : w0_2(), y {
    override fun M(timeMillis: Long, block: Runnable, context: CoroutineContext): c0_2 = y.a_2.a(timeMillis, block, context)
}
