/*
 * Writes a formatted line to logcat, at ERROR priority for errors and at DEBUG otherwise.
 */
package unnamed

import android.util.Log

object AdLog {
    @JvmStatic
    fun log(tag: String, format: String, isError: Boolean, vararg args: Any?) {
        Log.println(if (isError) Log.ERROR else Log.DEBUG, tag, String.format(format, *args))
    }
}
