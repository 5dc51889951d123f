/*
 * Creates its main-looper Handler on first access and reuses it afterwards.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** Where timeouts are posted: a Handler on the main looper, made on first use. */
object TimeoutScheduler {
    val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
}
