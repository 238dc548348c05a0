/*
 * Cursor factory with two modes chosen by a. When a is 0 it binds the held query's arguments to
 * the framework query and returns a plain SQLiteCursor. Otherwise it passes all four arguments to
 * a b_2, which does the same binding.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

// a == 0: b is the SupportSQLiteQuery to bind; otherwise b is a b_2 that creates the cursor.
internal class a_2(val b: Any, val a: Int) : SQLiteDatabase.CursorFactory {
    override fun newCursor(sqLiteDatabase: SQLiteDatabase?, sqLiteCursorDriver: SQLiteCursorDriver?, s: String?, sqLiteQuery: SQLiteQuery?): Cursor? {
        return when (a) {
            0 -> {
                val supportQuery: SupportSQLiteQuery = b as SupportSQLiteQuery
                // The !! throws NullPointerException on a null query. Binding runs before the
                // cursor is built so that the cursor wraps a query that already has its arguments.
                supportQuery.bindTo(FrameworkSQLiteProgram(sqLiteQuery!!))
                SQLiteCursor(sqLiteCursorDriver, s, sqLiteQuery)
            }
            else -> {
                val filedCreator: b_2 = b as b_2
                filedCreator.invoke(sqLiteDatabase, sqLiteCursorDriver, s, sqLiteQuery);
            }
        }
    }
}
