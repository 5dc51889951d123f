// Stand-in for androidx.work's generated WorkManager database (androidx AARs are not on Maven Central).
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import unnamed.WorkProgressDao;
import unnamed.WorkSpecDao;

/**
 * An in-memory SQLite database holding work specs and their progress. b, o and l begin, mark
 * successful and end a transaction; v and u give the work spec and progress DAOs.
 */
public class WorkDatabase_Impl {
    public final SQLiteDatabase db = SQLiteDatabase.create(null);

    public WorkDatabase_Impl() {
        db.execSQL("CREATE TABLE WorkSpec(id TEXT PRIMARY KEY, state INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE WorkProgress(work_spec_id TEXT PRIMARY KEY, progress INTEGER NOT NULL)");
    }

    public void b() {
        db.beginTransaction();
    }

    public void o() {
        db.setTransactionSuccessful();
    }

    public void l() {
        db.endTransaction();
    }

    public WorkSpecDao v() {
        return new WorkSpecDao(this);
    }

    public WorkProgressDao u() {
        return new WorkProgressDao(this);
    }
}
