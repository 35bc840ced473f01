/*
 * Builds the main-thread dispatcher once, from an asynchronous Handler on the main Looper, when
 * the companion is first loaded. createHandler picks how to create the Handler by API level. Any
 * failure in the init block leaves mainDispatcher null instead of throwing, so callers must check
 * it for null.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

class MainHandlerFactory {
    companion object {
        @JvmField
        val mainDispatcher: HandlerDispatcher?

        init {
            // Builds the main-thread dispatcher; a failure leaves it null
            mainDispatcher =
                runCatching { kotlinx.coroutines.android.a_2(createHandler(Looper.getMainLooper())) }.getOrNull()
        }

        // Creates an async handler: createAsync on API 28+, the hidden async constructor below that
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // On API 28 and above, the static createAsync is found and called by reflection, with
            // no fallback.
            return when (Build.VERSION.SDK_INT >= 28) {
                true ->
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                        .invoke(null, looper) as Handler
                else -> try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                    // The arguments are no callback and true for async.
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Only a missing constructor falls back; the resulting Handler is a plain,
                    // non-async one.
                    Handler(looper)
                }
            }
        }

        @Volatile
        private var choreographer: Choreographer? = null
    }
}
