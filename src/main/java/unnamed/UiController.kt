/*
 * Holds its handler and a visibility cell starting at false.
 */
package unnamed

import android.os.Handler

/** The app's UI controller; its work runs on the main-looper [handler]. */
class UiController(@JvmField val handler: Handler) {
    val visible = StateCell(false)
}
