/*
 * Runs a caller-supplied write statement on a SQLite connection and returns the number of rows it
 * changed. It binds id at 1, text at 2 and the ids list twice.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class ExecuteStatementFunction(
    private val sql: String,
    private val id: Long,
    private val text: String,
    private val ids: List<String>,
    private val offset: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val conn = p1 as SQLiteConnection
        val _stmt = conn.prepare(sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, id)
            _argIndex = 2
            _stmt.bindText(_argIndex, text)
            _argIndex = 3
            for (_item in ids) {
                _stmt.bindText(_argIndex, _item)
                _argIndex = _argIndex+1
            }
            // The ids are bound a second time, starting after 'offset' placeholders
            _argIndex = 3 + offset
            for (_repeatItem in ids) {
                _stmt.bindText(_argIndex, _repeatItem)
                _argIndex = _argIndex+1
            }
            _stmt.step()
            return getTotalChangedRows(conn)
        } finally {
            _stmt.close()
        }
    }
}
