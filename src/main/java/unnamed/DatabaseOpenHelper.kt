/*
 * Bridges SQLiteOpenHelper to a DatabaseCallback: creation and upgrades go to the callback at the
 * callback's version, each opened database is stored in a RefHolder, and getWritableDatabase can
 * recover from a failed open.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

/**
 * Opens the app's database through its [callback]. When data loss is allowed, a database that
 * cannot be opened is deleted and created again.
 */
class DatabaseOpenHelper(
    private val context: Context,
    name: String?,
    private val ref: RefHolder,
    private val callback: DatabaseCallback,
    private val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(db, oldVersion, newVersion)

    override fun onOpen(db: SQLiteDatabase) {
        // Called on each open, so ref ends up holding the most recently opened database.
        ref.value = db
    }

    override fun getWritableDatabase(): SQLiteDatabase = try {
        super.getWritableDatabase()
    } catch (e: SQLiteException) {
        val name = databaseName
        // Without permission for data loss, or for an in-memory database that has no name, the
        // original failure propagates unchanged.
        if (!allowDataLossOnRecovery || name == null) throw e
        // An absolute name is deleted where it is; a bare name such as "app.db" is first resolved
        // under the app's database directory.
        SQLiteDatabase.deleteDatabase(if (File(name).isAbsolute) File(name) else context.getDatabasePath(name))
        // The open is retried once, and a second failure propagates to the caller.
        super.getWritableDatabase()
    }
}
