/*
 * An InvocationHandler for dynamic proxies; a null argument array counts as no arguments.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** Answers a boundary call by calling the method of the same name and arity on [delegate]. */
open class BoundaryHandler(private val delegate: Any) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        val callArgs = args ?: emptyArray()
        // getMethods has no set order, so overloads of equal arity may pick either one; no match
        // throws NoSuchElementException.
        return delegate.javaClass.methods.first { it.name == method.name && it.parameterCount == callArgs.size }.invoke(delegate, *callArgs)
    }
}
