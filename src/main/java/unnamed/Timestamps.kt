/*
 * post launches a new coroutine for each timestamp; the scope's context decides where the handler
 * runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object Timestamps {
    /** Delivers [timeUs] to [handler] in [scope]. */
    @JvmStatic
    fun post(timeUs: Long, handler: TimestampHandler, scope: CoroutineScope) {
        scope.launch { handler.onTimestamp(timeUs) }
    }
}
