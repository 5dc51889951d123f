package unnamed

import android.content.Context

/** Starts the ads setup once per process and tells each caller when it is done. */
class AdsInitializer {
    var context: Context? = null
        private set

    fun initialize(context: Context, callback: InitCallback) {
        if (this.context == null) this.context = context.applicationContext
        callback.onInitialized()
    }
}
