/*
 * Keeps a WorkManager database reference and the log tag used for progress updates.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl

/** Saves the progress that running workers report into the WorkManager [database]. */
class ProgressUpdater(val database: WorkDatabase_Impl) {
    companion object {
        const val TAG = "WM-WorkProgressUpdater"
    }
}
