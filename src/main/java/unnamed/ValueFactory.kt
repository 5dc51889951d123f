/*
 * Calls the producer anew on each create, caching nothing.
 */
package unnamed

/** Makes a new value on each [create]. */
class ValueFactory(private val producer: () -> Any?) {
    fun create(): Any? = producer()
}
