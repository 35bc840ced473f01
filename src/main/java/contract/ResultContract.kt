/*
 * Base for turning a typed input into a launch intent and a result back into a typed output;
 * ResultHolder lets getSynchronousResult skip the launch.
 */
package contract

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ResultContract<I, O> {
    abstract fun createIntent(context: ComponentActivity, input: I): Intent
    abstract fun parseResult(intent: Intent?, resultCode: Int): O
    class ResultHolder<T>(val value: T)
    open fun getSynchronousResult(context: ComponentActivity, input: I): ResultHolder<O>? = null
}
