/*
 * Schema callback: creation makes its table only when the table is absent, and an upgrade reruns
 * creation.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase

/** The app database's schema: creates its tables at [version]. */
open class DatabaseCallback(@JvmField val version: Int) {
    open fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS parametres (code INTEGER PRIMARY KEY, value TEXT)")
    }

    open fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Rerunning creation does no harm on an existing table because of IF NOT EXISTS, and that
        // table's shape is left as it is.
        onCreate(db)
    }
}
