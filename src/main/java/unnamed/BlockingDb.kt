/*
 * Runs the task directly when it is read-only or not in a transaction; otherwise runs it between
 * db.b and db.l, with db.o after a normal return.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl

/** Runs a DAO call on the calling thread, inside its own (possibly nested) transaction when asked. */
object BlockingDb {
    fun run(db: WorkDatabase_Impl, readOnly: Boolean, inTransaction: Boolean, task: DaoTask): Any? {
        if (readOnly || !inTransaction) return task()
        db.b()
        try {
            val result = task()
            db.o()
            return result
        } finally {
            // l runs even when task or o throws.
            db.l()
        }
    }
}
