package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Corruption handler assigned to the framework SQLiteDatabase.
 * <p>
 * On corruption it wraps the framework SQLiteDatabase through the DBRefHolder and passes it to
 * the supplied callback.
 */
internal class d_2(
        val a: SupportSQLiteOpenHelper.Callback,
        val b: FrameworkSQLiteOpenHelper.DBRefHolder
    ) :  DatabaseErrorHandler {

     override fun onCorruption(sqLiteDatabase: SQLiteDatabase?) {
        val db = FrameworkSQLiteOpenHelper.OpenHelper.getWrappedDb(b, sqLiteDatabase!!)
        a.onCorruption(db)
    }
}
