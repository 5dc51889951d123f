/*
 * Holds an ad's flags and status code in atomics, so threads agree on them. Both one-shot checks
 * use compare-and-set, so exactly one caller gets true. tryLoad ignores success, so a failed first
 * load still settles it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** Status of an ad or its coordinator; the load outcome and a show failure are each reported once. */
class AdState {
    val status = AtomicInteger()
    val showing = AtomicBoolean()
    val displayed = AtomicBoolean()
    val expired = AtomicBoolean()
    private val settled = AtomicBoolean()
    private val showFailureReported = AtomicBoolean()

    fun isShowing() = showing.get()

    fun setStatus(newStatus: Int) = status.set(newStatus)

    /** True for the first load outcome only. */
    fun tryLoad(success: Boolean) = settled.compareAndSet(false, true)

    fun canReportShowFailure() = showFailureReported.compareAndSet(false, true)
}
