/*
 * Completion callback that ties each finished upload back to its screenshot job's pending set.
 */
package unnamed

/** Tag 1: a finished upload leaves [job]'s pending set; the last one finishes the job unless it was cancelled. */
class JobCallback(private val job: ScreenshotJob, tag: Byte) {
    fun onDone(request: UploadRequest) {
        job.pending.remove(request)
        // The emptiness check follows the removal, so the callback that empties the set calls
        // onFinished, and a cancelled job is left unfinished.
        if (job.pending.isEmpty() && !job.cancelled.get()) job.onFinished(job.result)
    }
}
