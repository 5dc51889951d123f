/*
 * Reads a spec's state column by bound id and maps the int through WorkState.entries, so it must
 * be a valid ordinal. It returns null when no row matches, and use closes the cursor even if
 * reading throws.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl

/** Reads work specs from the WorkManager database. */
class WorkSpecDao(private val database: WorkDatabase_Impl) {
    fun findById(id: String): WorkSpec? =
        database.db.rawQuery("SELECT state FROM WorkSpec WHERE id = ?", arrayOf(id)).use {
            if (it.moveToFirst()) WorkSpec(id, WorkState.entries[it.getInt(0)]) else null
        }
}
