/*
 * Logs a failure message and its throwable at error level under one fixed tag.
 */
package unnamed

import android.util.Log

object Errors {
    /** Reports a failure; the caller decides whether to go on. */
    @JvmStatic
    fun fail(message: String, error: Throwable) {
        Log.e("Errors", message, error)
    }
}
