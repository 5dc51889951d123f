/*
 * Writes progress with bound arguments, so the id needs no escaping. OR REPLACE makes SQLite
 * replace a row whose unique key conflicts instead of failing.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl

/** Writes worker progress rows. */
class WorkProgressDao(val database: WorkDatabase_Impl) {
    fun insert(row: ProgressRow) {
        database.db.execSQL(
            "INSERT OR REPLACE INTO WorkProgress(work_spec_id, progress) VALUES(?, ?)",
            arrayOf<Any>(row.workSpecId, row.progress.percent)
        )
    }
}
