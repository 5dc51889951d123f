/*
 * A dynamic-proxy handler: whichever method is called, only its first argument is forwarded, or
 * null when there are none.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** Any boundary call carries one outcome to [callback]: tag 0 a success, otherwise a failure. */
class ResultBridge(private val callback: ResultCallback, private val tag: Byte) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        val outcome = args?.firstOrNull()
        if (tag.toInt() == 0) callback.onSuccess(outcome) else callback.onFailure(outcome)
        // Returning null suits void methods, but a primitive return type makes the proxy throw
        // NullPointerException.
        return null
    }
}
