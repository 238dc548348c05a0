/*
 * Runs the SearchDao queries against LocalDataBase_Impl. Writes run inside Room transactions and
 * use compiled statements that are built once in init. Each call acquires a statement and then
 * releases it, so a caller that arrives while the statement is in use gets a newly compiled one.
 * Reads are wrapped in a Flow that runs the query again whenever the invalidation tracker reports
 * a change to search_record. Writes must not be called from inside a suspending transaction.
 */
package com.media.blued_app.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.CoroutinesRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.media.blued_app.bean.SearchRecord
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

public class SearchDao_Impl(
  val __db: LocalDataBase_Impl,
) : SearchDao {
  val __insertAdapterOfSearchRecord: EntityInsertionAdapter<SearchRecord>
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertAdapterOfSearchRecord = object : EntityInsertionAdapter<SearchRecord>(__db) {
      // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns the next id. OR IGNORE drops a
      // row whose text already exists: inserting id 0 with "cat" twice stores one row.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `search_record` (`id`,`search_record`) VALUES (nullif(?, 0),?)"

      // Binds in query order: position 1 is the id and position 2 is the record text.
      public override fun bind(statement: SupportSQLiteStatement, entity: SearchRecord) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.record)
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE from search_record"
    }
  }

  public override fun insert(word: SearchRecord) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _adapter: SharedSQLiteStatement = __insertAdapterOfSearchRecord
      // reuse the shared statement when it is free, else compile a new one
      val _stmt: SupportSQLiteStatement = _adapter.acquire()
      try {
        // insert binds in the same order as bind: the id at position 1 and the text at position 2.
        _stmt.bindLong(1, word.id)
        _stmt.bindString(2, word.record)
        _stmt.executeInsert()
      } finally {
        _adapter.release(_stmt)
      }
      // Success is marked only after executeInsert returns, so an exception makes endTransaction
      // roll back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getAllItems(): Flow<List<SearchRecord>> {
    val _sql: String = "SELECT * from search_record"
    // take a query object from the shared pool, or create one when none is free
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _callable = object : Callable<List<SearchRecord>> {
      override fun call(): List<SearchRecord> {
        // Runs on the first collection and again after each reported change to the table; the null
        // means no cancellation signal is passed.
        val _cursor: Cursor = __db.query(_statement, null)
        try {
          // Throws if either column is missing from the cursor.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfRecord: Int = getColumnIndexOrThrow(_cursor, "search_record")
          // Sized to the row count; an empty table gives an empty list.
          val _result: MutableList<SearchRecord> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: SearchRecord
            _item = SearchRecord()
            _item.id = _cursor.getLong(_columnIndexOfId)
            _item.record = _cursor.getString(_columnIndexOfRecord)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // gives the query object back to the pool and trims the pool when it grows too large
      protected fun finalize() {
        _statement.release()
      }
    }
    // false means the query runs without a wrapping transaction; only search_record is observed.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("search_record"), _callable)
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE from search_record"
    __db.assertNotSuspendingTransaction()
    val _shared: SharedSQLiteStatement = __preparedStmtOfDeleteAll
    // reuse the shared statement when it is free, else compile a new one
    val _stmt: SupportSQLiteStatement = _shared.acquire()
    try {
      // The statement is acquired before the transaction and released in the outer finally, so it
      // goes back even when the delete throws. An empty table just deletes zero rows.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      _shared.release(_stmt)
    }
  }
}
