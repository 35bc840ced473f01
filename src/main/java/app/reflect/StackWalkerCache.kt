package app.reflect

import java.lang.reflect.Method

/**
 * Holds one mutable cache, initially null, of three nullable Methods, plus an all-null EMPTY set.
 */
object StackWalkerCache {
    @JvmField
    var cache: MethodSet? = null
    @JvmField
    val EMPTY: MethodSet = MethodSet(null, null, null)

    class MethodSet(
        @JvmField val callerMethod: Method?,
        @JvmField val callerFrameMethod: Method?,
        @JvmField val stackTraceMethod: Method?
    )
}
