/*
 * Holds a continuation and a dispatcher; running it calls the continuation's d with the dispatcher
 * and Unit.
 */
package app.coroutines

import kotlinx.coroutines.android.a_2
import ud.h_2
import ud.i_2

class DispatchRunnable(
    continuation: i_2,
    dispatcher: a_2
) : Runnable {
    val continuation: h_2 = continuation
    val dispatcher: a_2 = dispatcher

    override fun run() {
        continuation.d(dispatcher, Unit)
    }
}
