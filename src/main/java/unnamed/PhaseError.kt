/*
 * Wraps a message that toString returns unchanged, and holds nothing else.
 */
package unnamed

class PhaseError(private val message: String) {
    override fun toString() = message
}
