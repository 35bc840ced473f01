package app.coroutines

import android.os.Build

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import kotlin.coroutines.CoroutineContext

import ud.t_2

@Suppress("unused")
class AndroidExceptionHandler : ed.a_2(t_2.a_2), t_2 {
    // Holds itself until the pre-handler lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only API 26 and 27 expose the platform's uncaught exception pre-handler this way
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            var method = _preHandler
            // Looked up once; later calls reuse the stored method or null. Racing threads may both
            // look it up, storing the same result.
            if (method === this) {
                method = try {
                    val m = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    // It is invoked with a null receiver, so a non-public or non-static method
                    // counts as absent.
                    if (!Modifier.isPublic(m.modifiers) || !Modifier.isStatic(m.modifiers)) null else m
                } catch (throwable: Throwable) {
                    null
                }
                _preHandler = method
            }
            (method as? Method)?.invoke(null)?.let { if (it is Thread.UncaughtExceptionHandler) it else null }?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
