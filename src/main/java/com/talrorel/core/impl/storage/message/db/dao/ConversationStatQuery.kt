package com.talrorel.core.impl.storage.message.db.dao

import androidx.sqlite.SQLiteConnection

/**
 * One class runs two queries, chosen by which constructor is used. The constructors differ only in
 * parameter order. invoke returns Int for mode 0 and List for mode 1, so callers must cast the
 * result.
 */
class ConversationStatQuery : (SQLiteConnection) -> Any? {
    val mode: Int
    val includeArchived: Boolean
    val typeCode: Int
    val target: String

    /**
     * Argument order (Boolean, Int, String) selects the unread-sum query.
     */
    constructor(includeArchived: Boolean, typeCode: Int, target: String) {
        this.mode = 0
        this.includeArchived = includeArchived
        this.typeCode = typeCode
        this.target = target
    }

    /**
     * Argument order (Int, String, Boolean) selects the text-search count.
     */
    constructor(typeCode: Int, target: String, includeArchived: Boolean) {
        this.mode = 1
        this.typeCode = typeCode
        this.target = target
        this.includeArchived = includeArchived
    }

    override fun invoke(connection: SQLiteConnection): Any? {
        return when (mode) {
            0 -> invoke0(connection)
            else -> invoke1(connection)
        }
    }

    /**
     * Sums unreadCount over the matching conversations. A conversation counts only when it is not
     * hidden, has no suppression reason, and its relation row has disturbStatus 0 or there is no
     * relation row. Archived conversations count only when includeArchived is true. The relation
     * is found by peerUserId, falling back to targetId when peerUserId is NULL or empty.
     */
    private fun invoke0(connection: SQLiteConnection): Int {
        val sql = """
        SELECT COALESCE(SUM(CASE
            WHEN conv.hiddenByUser = 0
             AND conv.hiddenByBlock = 0
             AND COALESCE(rel.disturbStatus, 0) = 0
             AND conv.totalUnreadSuppressedReason = 0
             AND (? OR conv.archivedAt = 0)
            THEN conv.unreadCount
            ELSE 0
        END), 0)
        FROM ld_conversation conv
        LEFT JOIN ld_friend_relation rel
            ON rel.friendId = COALESCE(NULLIF(conv.peerUserId, ''), conv.targetId)
        WHERE conv.scene = ?
          AND conv.targetId = ?
        """
        val _stmt = connection.prepare(sql)
        try {
            var _argIndex = 1
            // SQLite has no boolean type, so true binds 1, which makes "? OR archivedAt = 0"
            // always true.
            val _tmp = if (includeArchived) 1L else 0L
            _stmt.bindLong(_argIndex, _tmp)
            _argIndex = 2
            _stmt.bindLong(_argIndex, typeCode.toLong())
            _argIndex = 3
            _stmt.bindText(_argIndex, target)
            // SUM over no rows is NULL, and COALESCE turns it into 0, so a row always comes back.
            val _result = if (_stmt.step()) {
                _stmt.getLong(0)
            } else {
                0L
            }
            return _result.toInt()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Matching is a case-insensitive substring test through lower() and instr(). An empty target
     * makes instr return 1, so every non-deleted message of that type matches. Conversations with
     * no match do not appear in the list.
     */
    private fun invoke1(connection: SQLiteConnection): List<LDConversationTextSearchStatEntity> {
        val sql = """
        SELECT ld_message.conversationId AS conversationId,
               COUNT(*) AS matchedCount
        FROM ld_message
        WHERE isDeleted = 0
          AND messageType = ?
          AND instr(lower(content), lower(?)) > 0
          AND (? OR ld_message.isArchived = 0)
        GROUP BY ld_message.conversationId
        """
        val _stmt = connection.prepare(sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, typeCode.toLong())
            _argIndex = 2
            _stmt.bindText(_argIndex, target)
            _argIndex = 3
            val _tmp = if (includeArchived) 1L else 0L
            _stmt.bindLong(_argIndex, _tmp)
            val _result = buildList {
                while (_stmt.step()) {
                    val conversationId = _stmt.getText(0)
                    val matchedCount = _stmt.getLong(1).toInt()
                    add(LDConversationTextSearchStatEntity(conversationId, matchedCount))
                }
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
