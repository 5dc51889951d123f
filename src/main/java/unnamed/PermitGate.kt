/*
 * closed is volatile, so a close on one thread is seen by later ensureOpen calls on other threads.
 */
package unnamed

/** Lets permits be taken only while it is open. */
class PermitGate {
    @Volatile
    var closed = false

    fun ensureOpen() {
        if (closed) StateChecks.throwIllegalState("The permit gate is closed")
    }
}
