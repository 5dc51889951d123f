/*
 * Process-wide list of weak dialog references paired with a lock object, since ArrayList itself is
 * not synchronized.
 */
package unnamed

import java.lang.ref.WeakReference

/** The cast dialogs shown, held weakly. */
object DialogTracker {
    val lock = Any()
    val dialogs: MutableCollection<WeakReference<CastDialog>> = ArrayList()
}
