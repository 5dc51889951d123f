/*
 * Logs missing and invalid cases alike at error level under one tag, and neither call throws.
 */
package unnamed

import android.util.Log

/** Reports a failure in the log and returns, so the caller can give up with null. */
object Failures {
    private const val TAG = "Failures"

    fun reportMissing(message: String) {
        Log.e(TAG, message)
    }

    fun reportInvalid(message: String) {
        Log.e(TAG, message)
    }
}
