/*
 * Both calls declare RemoteException, so callers must handle a failed cross-process delivery.
 */
package unnamed

import android.os.RemoteException

/** Remote receiver of collected signals. */
interface SignalSink {
    @Throws(RemoteException::class)
    fun reportSignals(signals: String)

    @Throws(RemoteException::class)
    fun reportError(error: String)
}
