/*
 * Runs one UPDATE, given its sql, in either of two binding layouts fixed by which constructor
 * built the object, then returns getTotalChangedRows after a single step. The first layout binds
 * status, updatedAt and then each id as text; the second binds each id as a number from parameter
 * 1 and places updatedAt after them, using a count held in the status field.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class MessageBatchUpdate : (SQLiteConnection) -> Int {
    private val kind: Int
    private val sql: String

    /** kind 0 时为状态值；kind 1 时为 ids 的个数，用于定位 updatedAt 的绑定位置。 */
    private val status: Int
    private val updatedAt: Long
    private val ids: List<*>

    /**
     * Text layout: for ids [a, b] the sql needs four placeholders, filled in order as status,
     * updatedAt, a, b.
     */
    constructor(sql: String, status: Int, updatedAt: Long, ids: List<String>) {
        kind = 0
        this.sql = sql
        this.status = status
        this.updatedAt = updatedAt
        this.ids = ids
    }

    constructor(sql: String, ids: List<Number>, idCount: Int, updatedAt: Long) {
        kind = 1
        this.sql = sql
        this.ids = ids
        this.status = idCount
        this.updatedAt = updatedAt
    }

    override fun invoke(connection: SQLiteConnection): Int {
        return when (kind) {
            0 -> {
                connection.prepare(sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, status.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, updatedAt)
                    _argIndex = 3
                    for (_item in ids) {
                        _stmt.bindText(_argIndex, _item as String)
                        _argIndex++
                    }
                    _stmt.step()
                    getTotalChangedRows(connection)
                }
            }
            else -> {
                connection.prepare(sql).use { _stmt ->
                    var _argIndex = 1
                    for (_item in ids) {
                        // Each id is bound as a Long.
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    // idCount must equal the number of ids: with 3 ids they take parameters 1 to 3
                    // and updatedAt goes to parameter 4.
                    _stmt.bindLong(status + 1, updatedAt)
                    // Returns the number of rows changed by the statement.
                    _stmt.step()
                    getTotalChangedRows(connection)
                }
            }
        }
    }
}
