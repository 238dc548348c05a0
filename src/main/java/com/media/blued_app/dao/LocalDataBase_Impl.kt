/*
 * Sets up the search-history database on SQLite. createOpenHelper gives a RoomOpenHelper a
 * delegate that creates, validates and opens the one search_record table. The invalidation tracker
 * built here watches that table, so observers learn of writes to it. searchDao lazily builds one
 * SearchDao_Impl bound to this instance, and clearAllTables empties the table away from the main
 * thread. No migrations, auto-migration specs or type converters are declared.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.media.blued_app.dao

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Collections

public class LocalDataBase_Impl : LocalDataBase() {
  /**
   * Built on the first searchDao call and then reused, so every caller shares one DAO and its
   * compiled statements.
   */
  private val searchDaoImpl: Lazy<SearchDao_Impl> = lazy {
    SearchDao_Impl(this)
  }


  public override fun clearAllTables() {
    // Throws when called on the main thread, before any disk work starts.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // The delete runs inside a Room transaction, so it commits as one change and tracked
      // observers are told once.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `search_record`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint writes logged pages back to the main
      // file. SQLite rejects VACUUM inside a transaction, so the check skips it while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables or views, so both maps are empty and only search_record is
    // tracked; a write to it re-runs observers such as the Flow from getAllItems.
    val _shadowTablesMap: Map<String, String> = mutableMapOf()
    val _viewTables: Map<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_record")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 given to the delegate matches the @Database version. The hash passed at the end is the
    // same one written into room_master_table, and the two are compared when the database is
    // opened.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // creates the search table, its index and the room master table
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        // The AUTOINCREMENT id is assigned by SQLite. search_record defaults to an empty string,
        // and with the unique index below each text value can be stored only once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_record` TEXT NOT NULL DEFAULT '')")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_record_search_record` ON `search_record` (`search_record`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row id is fixed, so INSERT OR REPLACE keeps a single hash row however often this
        // runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '725b9ca7681132f22033ad84a10285de')")
      }

      // drops the search table
      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `search_record`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            // the callbacks have no hook to run here
          }
        }
      }

      public override fun onCreate(connection: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            // the callbacks have no hook to run here
          }
        }
      }

      // keeps the opened database and starts invalidation tracking on it
      public override fun onOpen(connection: SupportSQLiteDatabase) {
        // The connection is kept and the tracker is initialised on it before user callbacks run,
        // so their onOpen sees a database that is already tracked.
        mDatabase = connection
        internalInitInvalidationTracker(connection)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(connection)
          }
        }
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        // Removes any FTS sync triggers before migration steps run; no FTS tables are declared
        // here.
        dropFtsSyncTriggers(connection)
      }

      // compares the expected schema of the search table with the one on disk
      public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsSearchRecord: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are: name, type, not-null, primary-key position (1 for id, 0 for a
        // non-key column), default value, and where the column was defined.
        _columnsSearchRecord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSearchRecord.put("search_record", TableInfo.Column("search_record", "TEXT", true, 0, "''", 1))
        val _foreignKeysSearchRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        // The unique ascending index on search_record must also exist on disk, or validation
        // fails.
        _indicesSearchRecord.add(TableInfo.Index("index_search_record_search_record", true,
            listOf("search_record"), listOf("ASC")))
        val _infoSearchRecord: TableInfo = TableInfo("search_record", _columnsSearchRecord,
            _foreignKeysSearchRecord, _indicesSearchRecord)
        // Reads the live table. TableInfo equality compares columns, foreign keys and indices, so
        // a missing index or a different default on disk counts as a mismatch.
        val _existingSearchRecord: TableInfo = TableInfo.read(connection, "search_record")
        if (!_infoSearchRecord.equals(_existingSearchRecord)) {
          // A mismatch returns a failed result that prints both schemas, for example when the disk
          // column lacks NOT NULL.
          return RoomOpenHelper.ValidationResult(false,
              "search_record(com.media.blued_app.bean.SearchRecord).\n Expected:\n" + _infoSearchRecord + "\n Found:\n" + _existingSearchRecord)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "725b9ca7681132f22033ad84a10285de")
    val _builder: SupportSQLiteOpenHelper.Configuration.Builder =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
    _builder.name(config.name)
    _builder.callback(_openCallback)
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = _builder.build()
    // The factory in the configuration must be set; the !! throws if it is null.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // No auto-migrations are declared, so the list is empty.
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
    // SearchDao is listed with an empty list because it needs no type converters.
    _typeConvertersMap.put(SearchDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun searchDao(): SearchDao = searchDaoImpl.value
}
