/*
 * Stateless integer combiner; because it adds, the result does not depend on the order of the
 * arguments.
 */
package unnamed

object IntMixer {
    /** The sum of its four arguments (overflow wraps). */
    @JvmStatic
    fun combine(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
}
