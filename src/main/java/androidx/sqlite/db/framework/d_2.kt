package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.IOException

/**
 * Corruption handler assigned to the framework SQLiteDatabase.
 * <p>
 * On corruption it wraps the framework SQLiteDatabase through the DBRefHolder, closes it and
 * deletes the database files.
 */
internal class d_2(
        val a: SupportSQLiteOpenHelper.Callback,
        val b: FrameworkSQLiteOpenHelper.DBRefHolder
    ) :  DatabaseErrorHandler {

     override fun onCorruption(sqLiteDatabase: SQLiteDatabase?) {
        val db = FrameworkSQLiteOpenHelper.OpenHelper.getWrappedDb(b, sqLiteDatabase!!)

        // A closed handle is not queried for attached databases, so only the main file at its path
        // is deleted.
        if (!db.delegate.isOpen) {
            val dbPath = db.delegate.path
            if (dbPath != null) {
                SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(dbPath)
            }
            return
        }

        var attachedDbs: List<Pair<String, String>>? = null
        try {
            try {
                // The attached list is read before closing because it needs the open connection.
                // If the read fails, it stays null and only the main path is deleted.
                attachedDbs = db.delegate.getAttachedDbs();
            } catch (ignored: SQLiteException) {
                // ignored.
            }
            try {
                // Close the database.
                db.close();
            } catch (e: IOException) {
                /* ignored */
            }
        } finally {
            // Deleting in finally removes the files even if close throws. The framework's attached
            // list includes the main database, so its file is deleted here too.
            if (attachedDbs != null) {
                for (p in attachedDbs) {
                    SupportSQLiteOpenHelper.Callback.deleteDatabaseFile((p.second))
                }
            } else {
                val dbPath: String? = db.delegate.path
                if (dbPath != null) {
                    SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(dbPath)
                }
            }
        }
    }
}
