/*
 * Keeps sessions in a copy-on-write list, so iterating sees a snapshot even while others add or
 * remove.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** The active sessions; [instance] is null until one registry is set up. */
class SessionRegistry {
    val sessions: MutableCollection<TrackedSession> = CopyOnWriteArrayList()

    companion object {
        @JvmField
        var instance: SessionRegistry? = null
    }
}
