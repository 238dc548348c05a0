/*
 * Moves every ld_message row that is still in oldStatus and was last updated before cutoffTime to
 * newStatus and newStage, stamps the error fields and updatedAt, and returns how many rows
 * changed. A null errorCode or errorMessage is written as SQL NULL.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class UpdateSendStatusFunction(
    private val newStatus: Int,
    private val newStage: Int,
    private val errorCode: Int?,
    private val errorMessage: String?,
    private val updatedAt: Long,
    private val oldStatus: Int,
    private val cutoffTime: Long
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val connection = p1 as SQLiteConnection
        val query = "\n        UPDATE ld_message\n        SET sendStatus = ?,\n            transferStage = ?,\n            errorCode = ?,\n            errorMessage = ?,\n            updatedAt = ?\n        WHERE sendStatus = ?\n          AND updatedAt < ?\n        "
        val stmt = connection.prepare(query)
        try {
            stmt.bindLong(1, newStatus.toLong())
            stmt.bindLong(2, newStage.toLong())
            if (errorCode == null) {
                stmt.bindNull(3)
            } else {
                stmt.bindLong(3, errorCode.toLong())
            }
            if (errorMessage == null) {
                stmt.bindNull(4)
            } else {
                stmt.bindText(4, errorMessage)
            }
            stmt.bindLong(5, updatedAt)
            stmt.bindLong(6, oldStatus.toLong())
            // The cutoff comparison is strict: with cutoffTime 1000, a row updated at 999 changes
            // and a row updated at 1000 does not.
            stmt.bindLong(7, cutoffTime)
            stmt.step()
            // Zero means no row was in oldStatus before the cutoff.
            return getTotalChangedRows(connection)
        } finally {
            stmt.close()
        }
    }
}
