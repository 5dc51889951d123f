package unnamed

import android.database.sqlite.SQLiteDatabase

/** Reads work specs from the WorkManager database. */
class WorkSpecDao(private val db: SQLiteDatabase) {
    fun findById(id: String): WorkSpec? =
        db.rawQuery("SELECT state FROM WorkSpec WHERE id = ?", arrayOf(id)).use {
            if (it.moveToFirst()) WorkSpec(id, WorkState.entries[it.getInt(0)]) else null
        }
}
