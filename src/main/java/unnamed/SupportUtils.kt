/*
 * castTo wraps a handler in a proxy of one type, which Proxy requires to be an interface, keeping
 * null as null; checkArgument rejects a false condition.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object SupportUtils {
    /** A proxy of [type] over [handler], which must be an InvocationHandler; null stays null. */
    @JvmStatic
    fun castTo(type: Class<*>, handler: Any?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it as InvocationHandler) }

    @JvmStatic
    fun checkArgument(ok: Boolean) {
        if (!ok) ArgumentChecks.throwIllegalArgument("Invalid argument")
    }
}
