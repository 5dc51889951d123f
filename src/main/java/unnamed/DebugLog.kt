/*
 * Formats the message with String.format before logging it at debug level; a format that needs
 * more arguments than given throws.
 */
package unnamed

import android.util.Log

object DebugLog {
    @JvmStatic
    fun d(tag: String, format: String, vararg args: Any?) {
        Log.d(tag, String.format(format, *args))
    }
}
