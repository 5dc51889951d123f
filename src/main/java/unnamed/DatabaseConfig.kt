package unnamed

import android.content.Context

/** How to open the app's database: where, with which schema callback, and with which options. */
class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
    val writeAheadLoggingEnabled: Boolean
)
