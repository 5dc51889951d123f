/*
 * bounds calls the supplier each time, so it follows layout changes and may return null.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A pending bring-into-view request; [continuation] resumes once its bounds are visible. */
class BringRequest(private val currentBounds: () -> Bounds?, val continuation: Continuation<Unit>) {
    fun bounds(): Bounds? = currentBounds()
}
