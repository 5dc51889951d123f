/*
 * Throws IllegalArgumentException; the Nothing return type tells the compiler that control stops
 * there.
 */
package unnamed

object ArgumentChecks {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
