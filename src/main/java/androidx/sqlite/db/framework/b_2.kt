/*
 * Four-argument cursor-creation function. It binds the held SupportSQLiteQuery's arguments into
 * the framework SQLiteQuery through a FrameworkSQLiteProgram wrapper, then returns a new
 * SQLiteCursor over that query.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

internal class b_2(val a :SupportSQLiteQuery) : Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, SQLiteCursor> {
    override fun invoke(sqLiteDatabase: SQLiteDatabase?, sqLiteCursorDriver: SQLiteCursorDriver?, s: String?, sqLiteQuery: SQLiteQuery?): SQLiteCursor {
        // A null query fails here before any cursor exists.
        a.bindTo(FrameworkSQLiteProgram(sqLiteQuery!!))
        return SQLiteCursor(sqLiteCursorDriver, s, sqLiteQuery);
    }
}
