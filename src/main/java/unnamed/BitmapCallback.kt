/*
 * One method that receives the finished bitmap.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap)
}
