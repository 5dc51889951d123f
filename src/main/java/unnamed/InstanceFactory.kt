/*
 * Contract for producing an instance, typed only as Any, on each createInstance call.
 */
package unnamed

interface InstanceFactory {
    fun createInstance(): Any
}
