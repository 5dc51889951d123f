/*
 * @Synchronized makes the check and set of closed atomic, so concurrent closes still run onClose
 * only once.
 */
package unnamed

import java.io.Closeable

/** A resource whose [onClose] runs on the first close only. */
class ManagedResource(private val onClose: () -> Unit) : Closeable {
    private var closed = false

    @Synchronized
    override fun close() {
        if (!closed) {
            closed = true
            onClose()
        }
    }
}
