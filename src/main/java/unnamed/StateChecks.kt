/*
 * Throws IllegalStateException; returning Nothing lets a call end any branch.
 */
package unnamed

object StateChecks {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
