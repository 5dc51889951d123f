/*
 * Holds one upload job's inputs along with two pieces of state that are safe to share between
 * threads: an atomic cancellation flag and a concurrent queue of pending requests.
 */
package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Uploads one screenshot to every target, then calls [onFinished] with [result] unless cancelled.
 * [downscale] above 1 shrinks the screenshot first.
 */
class ScreenshotJob(
    @JvmField val targets: Iterable<Any?>,
    @JvmField val downscale: Double,
    @JvmField val uploader: Uploader,
    @JvmField val result: Any?,
    @JvmField val onFinished: (Any?) -> Unit
) {
    @JvmField
    val cancelled = AtomicBoolean()
    @JvmField
    val pending: MutableCollection<UploadRequest> = ConcurrentLinkedQueue()
}
