package unnamed

import android.util.Log

object AdLog {
    @JvmStatic
    fun log(logger: String, format: String, isError: Boolean, vararg args: Any?) {
        Log.println(if (isError) Log.ERROR else Log.DEBUG, logger, String.format(format, *args))
    }
}
