// Stand-in for the ads SDK's start-up, which is not rebuilt: it sets nothing up and calls back at once.
package unnamed

import android.content.Context

/** Starts the ads setup and tells each caller when it is done. */
class AdsInitializer {
    /**
     * The callback runs on the caller's thread before initialize returns, and context is not read.
     */
    fun initialize(context: Context, callback: InitCallback) {
        callback.onInitialized()
    }
}
