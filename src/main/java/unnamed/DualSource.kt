/*
 * Immutable pair whose two values are read through first and second.
 */
package unnamed

/** Two values served as a pair of sources. */
class DualSource(private val first: Any?, private val second: Any?) {
    fun first(): Any? = first

    fun second(): Any? = second
}
