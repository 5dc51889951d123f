/*
 * dismiss calls finish on the activity, closing the screen it shows.
 */
package unnamed

import android.app.Activity

/** Controls the screen shown by [activity]. */
class ScreenController(private val activity: Activity) {
    fun dismiss() = activity.finish()
}
