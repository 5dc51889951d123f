/*
 * A thin wrapper over android.util.Log: each call writes at once, at its level, under the caller's
 * tag, and error also passes the throwable so its stack is logged.
 */
package unnamed

import android.util.Log

/** The WorkManager logger; [get] gives the one instance. */
object WorkLog {
    fun get(): WorkLog = this

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
