/*
 * Carries a bitmap and its target; complete() hands the request back to the callback.
 */
package unnamed

import android.graphics.Bitmap

/** One upload of [bitmap] to [target]; the uploader calls [complete] when it is done. */
class UploadRequest(@JvmField val target: Any?, @JvmField val bitmap: Bitmap, private val callback: JobCallback) {
    fun complete() = callback.onDone(this)
}
