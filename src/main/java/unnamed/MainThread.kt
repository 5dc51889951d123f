/*
 * Queues runnables on the main looper, so even main-thread callers have them run later rather than
 * inline.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainThread {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }
}
