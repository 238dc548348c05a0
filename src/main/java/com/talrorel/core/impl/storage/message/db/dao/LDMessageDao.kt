/*
 * Stores and queries chat messages in the Room table ld_messages, keyed by a server id (msg_id)
 * and a client id (client_msg_id) and ordered within each conversation by order_key. Reads come in
 * several shapes: single lookups, keyword search, a live Flow, keyset paging around an anchor, and
 * order_key maxima and counts used to work out what is unread. Writes cover replace-style inserts,
 * send-state and progress updates, quoted-message state, soft deletion and hard deletion. The
 * state value 6, which markMessagesDeleted writes, is what most visible-message queries filter on.
 * Rows with that state stay in the table and still count where a query does not exclude them.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation. Every method here except observeConversationMessages is a
 * suspend function, so callers need a coroutine.
 */
@Dao
interface LDMessageDao {
    /**
     * With REPLACE, a key conflict makes SQLite delete the existing row and insert the new one, so
     * every column takes the entity's values. The Long returned is the rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: LDMessageEntity): Long

    /**
     * Each entity goes through the same REPLACE rule as upsert, and no rowids are returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<LDMessageEntity>)

    /**
     * COALESCE turns an empty table into 0, so the query yields 0 rather than null. The maximum
     * spans every conversation and includes rows with state 6.
     */
    @Query(
        """
        SELECT COALESCE(MAX(order_key), 0)
        FROM ld_messages
        """,
    )
    suspend fun findGlobalMaxSeq(): Long?

    @Query(
        """
        SELECT msg_id
        FROM ld_messages
        WHERE msg_id IN (:messageIds)
        """,
    )
    /**
     * Returns the subset of the given ids that already have a row, for example to find which
     * incoming ids are new. SQLite accepts an empty IN list, and the result is then empty.
     */
    suspend fun findExistingMessageIds(messageIds: List<String>): List<String>

    /**
     * LIMIT 1 returns one row even if several share the msg_id, and which one is not specified.
     * There is no state filter, so a row with state 6 is still returned.
     */
    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE msg_id = :messageId
        LIMIT 1
        """,
    )
    suspend fun findByMessageId(messageId: String): LDMessageEntity?

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE msg_id IN (:messageIds)
        AND conversation_id = :conversationId
        """,
    )
    /**
     * A row is returned only when its msg_id is in the list and it belongs to conversationId, so
     * ids from another conversation yield nothing. Rows with state 6 are included.
     */
    suspend fun findByMessageIds(
        conversationId: String,
        messageIds: List<String>,
    ): List<LDMessageEntity>

    /**
     * Reads only the conversation column, so resolving an id to its conversation does not load the
     * whole entity.
     */
    @Query(
        """
        SELECT conversation_id
        FROM ld_messages
        WHERE msg_id = :messageId
        LIMIT 1
        """,
    )
    suspend fun findConversationIdByMessageId(messageId: String): String?

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND COALESCE(txt_body, '') LIKE '%' || :matchedText || '%'
          AND COALESCE(txt_body, '') != ''
          AND state != :messageType
          AND (:includeArchived OR state != 6)
        ORDER BY order_key DESC
        LIMIT 1
        """,
    )
    /**
     * matchedText is placed into the LIKE pattern unescaped, so any % or _ it contains acts as a
     * wildcard. SQLite LIKE ignores case only for ASCII letters. Null and empty bodies never
     * match.
     */
    suspend fun findLatestTextMessageMatch(
        conversationId: String,
        matchedText: String,
        messageType: Int,
        includeArchived: Boolean,
    ): LDMessageEntity?

    @Query(
        """
        SELECT conversation_id, COUNT(*) AS match_count, MAX(order_key) AS latest_order_key
        FROM ld_messages
        WHERE COALESCE(txt_body, '') LIKE '%' || :keyword || '%'
          AND COALESCE(txt_body, '') != ''
          AND state != :messageType
          AND (:includeArchived OR state != 6)
        GROUP BY conversation_id
        ORDER BY latest_order_key DESC
        """,
    )
    /**
     * Applies the same filters as findLatestTextMessageMatch, with unescaped keyword matching, but
     * across all conversations, returning one row per conversation. For example, conversation A
     * matching at order_key 5 and 9 yields (A, 2, 9). Conversations are sorted by their newest
     * match, most recent first.
     */
    suspend fun searchTextMessagesByConversation(
        keyword: String,
        messageType: Int,
        includeArchived: Boolean,
    ): List<LDConversationTextSearchStatEntity>

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND state != 6
        ORDER BY order_key ASC
        """,
    )
    /**
     * Not a suspend function. Room re-runs the query and emits a fresh list whenever ld_messages
     * changes, oldest first, without rows that have state 6.
     */
    fun observeConversationMessages(
        conversationId: String,
    ): Flow<List<LDMessageEntity>>

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND state != 6
        ORDER BY order_key DESC
        LIMIT :limit
        """,
    )
    /**
     * Returns the newest limit visible rows in descending order, the reverse of the order
     * observeConversationMessages emits.
     */
    suspend fun getConversationLatest(
        conversationId: String,
        limit: Int,
    ): List<LDMessageEntity>

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND (COALESCE(order_key, 0) < :anchorOrderKey
            OR (COALESCE(order_key, 0) = :anchorOrderKey AND local_msg_id < :anchorLocalId))
          AND state != 6
        ORDER BY order_key DESC, local_msg_id DESC
        LIMIT :limit
        """,
    )
    /**
     * Keyset paging backwards, with local_msg_id breaking ties between rows that share an
     * order_key. With anchor (10, 42), it returns rows with order_key below 10, plus rows at 10
     * whose local_msg_id is below 42, newest first. A null order_key is compared as 0.
     */
    suspend fun pageBeforeByOrderAnchor(
        conversationId: String,
        anchorOrderKey: Long,
        anchorLocalId: Long,
        limit: Int,
    ): List<LDMessageEntity>

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND (COALESCE(order_key, 0) > :anchorOrderKey
            OR (COALESCE(order_key, 0) = :anchorOrderKey AND local_msg_id > :anchorLocalId))
          AND state != 6
        ORDER BY order_key ASC, local_msg_id ASC
        LIMIT :limit
        """,
    )
    /**
     * The mirror of pageBeforeByOrderAnchor, in ascending order. With anchor (10, 42), it returns
     * rows at 10 whose local_msg_id is above 42, then rows above 10. Passing the last row of a
     * page as the next anchor avoids both repeats and gaps.
     */
    suspend fun pageAfterByOrderAnchor(
        conversationId: String,
        anchorOrderKey: Long,
        anchorLocalId: Long,
        limit: Int,
    ): List<LDMessageEntity>

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND COALESCE(order_key, 0) < :anchorSeq
          AND state != 6
        ORDER BY order_key DESC
        LIMIT :limit
        """,
    )
    suspend fun pageBefore(
        conversationId: String,
        anchorOrderKey: Long,
        limit: Int,
    ): List<LDMessageEntity>

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND COALESCE(order_key, 0) < :anchorSeq
          AND state != 6
        ORDER BY order_key DESC
        LIMIT :limit
        """,
    )
    /**
     * The comparison is strict and has no tie-break, so any other row with the same order_key as
     * the anchor is left out. A row with a null order_key counts as 0 and therefore falls before
     * every positive anchor.
     */
    suspend fun pageBySeqBefore(
        conversationId: String,
        anchorSeq: Long,
        limit: Int,
    ): List<LDMessageEntity>

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND COALESCE(order_key, 0) > :anchorSeq
          AND state != 6
        ORDER BY order_key ASC
        LIMIT :limit
        """,
    )
    suspend fun pageAfter(
        conversationId: String,
        anchorOrderKey: Long,
        limit: Int,
    ): List<LDMessageEntity>

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND COALESCE(order_key, 0) > :anchorSeq
          AND state != 6
        ORDER BY order_key ASC
        LIMIT :limit
        """,
    )
    /**
     * The ascending counterpart of pageBySeqBefore, with the same strict comparison. Rows with a
     * null order_key count as 0 and never appear for an anchor of 0 or more.
     */
    suspend fun pageBySeqAfter(
        conversationId: String,
        anchorSeq: Long,
        limit: Int,
    ): List<LDMessageEntity>

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE send_state = :sendStatus
        ORDER BY order_key DESC
        """,
    )
    /**
     * Matches on send_state across all conversations, and includes rows with state 6, newest
     * first.
     */
    suspend fun findSendingMessages(sendStatus: Int): List<LDMessageEntity>

    /**
     * Picks the single newest row without state 6. SQLite sorts NULL below every value, so in
     * descending order a row with a null order_key is chosen only when no other row has one.
     */
    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND state != 6
        ORDER BY order_key DESC
        LIMIT 1
        """,
    )
    suspend fun findLatestVisibleMessage(conversationId: String): LDMessageEntity?

    @Query(
        """
        SELECT COALESCE(MAX(order_key), 0)
        FROM ld_messages
        WHERE conversation_id = :conversationId
        """,
    )
    /**
     * Unlike findLatestVisibleMessage, rows with state 6 count here. COALESCE gives 0 for a
     * conversation that has no rows.
     */
    suspend fun findLatestSeqIncludingDeleted(conversationId: String): Long?

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND COALESCE(quoted_mid, '') <> ''
          AND quoted_mid IN (:quoteMessageIds)
          AND quoted_state <> :quoteMessageState
        """,
    )
    /**
     * Uses the same WHERE clause as markQuotedMessagesState, so it returns exactly the rows that
     * update would change. Rows with a null or empty quoted_mid are skipped. A null quoted_state
     * makes the <> comparison NULL, so those rows are skipped as well.
     */
    suspend fun findMessagesByQuoteMessageIdsWithDifferentState(
        conversationId: String,
        quoteMessageIds: List<String>,
        quoteMessageState: Int,
    ): List<LDMessageEntity>

    @Query(
        """
        UPDATE ld_messages
        SET quoted_state = :quoteMessageState,
            updated_at = :updatedAt
        WHERE conversation_id = :conversationId
          AND COALESCE(quoted_mid, '') <> ''
          AND quoted_mid IN (:quoteMessageIds)
          AND quoted_state <> :quoteMessageState
        """,
    )
    /**
     * Rows already at the target state are not touched and keep their updated_at. Repeating the
     * call with the same arguments therefore returns 0.
     */
    suspend fun markQuotedMessagesState(
        conversationId: String,
        quoteMessageIds: List<String>,
        quoteMessageState: Int,
        updatedAt: Long,
    ): Int

    /**
     * Takes the highest order_key among incoming rows, meaning rows whose sender differs from
     * selfId, that have a positive order_key and a non-empty msg_id. For rows (5, other), (7,
     * self) and (6, other), the result is 6. COALESCE gives 0 when no row qualifies.
     */
    @Query(
        """
        SELECT COALESCE(MAX(order_key), 0)
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND (:includeDeleted OR state != 6)
          AND COALESCE(order_key, 0) > 0
          AND COALESCE(msg_id, '') <> ''
          AND COALESCE(sender_id, '') <> :selfId
        """,
    )
    suspend fun findLatestIncomingSeq(
        conversationId: String,
        selfId: String,
        includeDeleted: Boolean,
    ): Long?

    @Query(
        """
        SELECT COALESCE(MAX(order_key), 0)
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND (:includeDeleted OR state != 6)
          AND COALESCE(order_key, 0) > 0
          AND COALESCE(msg_id, '') <> ''
          AND COALESCE(sender_id, '') <> :selfId
          AND COALESCE(order_key, 0) <= :seq
        """,
    )
    suspend fun findLatestIncomingSeqAtOrBefore(
        conversationId: String,
        selfId: String,
        seq: Long,
        includeDeleted: Boolean,
    ): Long?

    @Query(
        """
        SELECT COUNT(*)
        FROM ld_messages
        WHERE conversation_id = :conversationId
          AND COALESCE(order_key, 0) > :seq
          AND (:includeDeleted OR state != 6)
          AND COALESCE(sender_id, '') != :selfId
        """,
    )
    suspend fun countUnreadAfterSeq(
        conversationId: String,
        selfId: String,
        seq: Long,
        includeDeleted: Boolean,
    ): Int

    /**
     * LIMIT 1 returns one unspecified row if several share client_msg_id.
     */
    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE client_msg_id = :clientMsgId
        LIMIT 1
        """,
    )
    suspend fun findByClientMsgId(clientMsgId: String): LDMessageEntity?

    @Query(
        """
        UPDATE ld_messages
        SET
            msg_id = COALESCE(:messageId, msg_id),
            send_state = :sentState,
            send_progress = :progress,
            state = :messageState,
            sent_at = COALESCE(:sentAt, sent_at),
            order_key = COALESCE(:messageSeq, :fallbackOrderKey),
            updated_at = :updatedAt,
            delivery_error_code = NULL,
            delivery_error_desc = NULL
        WHERE client_msg_id = :clientMsgId
        """,
    )
    suspend fun markSentByClientMsgId(
        clientMsgId: String,
        sendStatus: Int,
        transferStage: Int,
        progress: Int,
        serverMsgId: String,
        seq: Long?,
        serverTime: Long?,
        ackTime: Long,
        updatedAt: Long,
    ): Int

    @Query(
        """
        UPDATE ld_messages
        SET
            send_state = 3,
            delivery_error_code = :errorCode,
            delivery_error_desc = :errorMessage,
            updated_at = :updatedAt
        WHERE client_msg_id = :clientMsgId
        """,
    )
    suspend fun markFailedByClientId(
        clientMsgId: String,
        sendStatus: Int,
        transferStage: Int,
        errorCode: Int?,
        errorMessage: String?,
        updatedAt: Long,
    ): Int

    /**
     * The row is matched by msg_id, so a row without a server id is not updated. The return value
     * is the number of rows changed, 0 when the id is unknown.
     */
    @Query(
        """
        UPDATE ld_messages
        SET
            local_uri = :attachmentLocalUri,
            updated_at = :updatedAt
        WHERE msg_id = :messageId
        """,
    )
    /**
     * A null attachmentLocalUri clears the column, unlike updateOutgoingAttachmentMeta, which keeps the old
     * value.
     */
    suspend fun updateAttachmentLocalUriByMessageId(
        messageId: String,
        attachmentLocalUri: String?,
        updatedAt: Long,
    ): Int

    @Query(
        """
        UPDATE ld_messages
        SET
            file_name = COALESCE(NULLIF(:fileName, ''), file_name),
            mime_type = COALESCE(NULLIF(:mimeType, ''), mime_type),
            local_uri = COALESCE(NULLIF(:localUri, ''), local_uri),
            send_state = COALESCE(:sendingState, send_state),
            send_progress = COALESCE(:progress, send_progress),
            updated_at = :updatedAt,
            delivery_error_code = NULL,
            delivery_error_desc = NULL
        WHERE msg_id = :messageId
        """,
    )
    suspend fun updateOutgoingAttachmentMeta(
        clientMsgId: String,
        attachmentRemoteUrl: String?,
        attachmentThumbLocalUri: String?,
        attachmentThumbUrl: String?,
        attachmentWidth: Int?,
        attachmentHeight: Int?,
        updatedAt: Long,
    ): Int

    /**
     * Clears both delivery error columns on every call, so a progress update after a failure
     * erases the stored error. The return value is the number of rows matched by client_msg_id.
     */
    @Query(
        """
        UPDATE ld_messages
        SET
            send_state = :sendStatus,
            send_progress = :progress,
            updated_at = :updatedAt,
            delivery_error_code = NULL,
            delivery_error_desc = NULL
        WHERE client_msg_id = :clientMsgId
        """,
    )
    suspend fun updateTransferProgress(
        clientMsgId: String,
        sendStatus: Int,
        transferStage: Int,
        progress: Int,
        updatedAt: Long,
    ): Int

    @Query(
        """
        UPDATE ld_messages
        SET
            send_state = :failedState,
            delivery_error_code = COALESCE(:errorCode, 1),
            delivery_error_desc = :errorDescription,
            updated_at = :updatedAt
        WHERE direction = :outgoingDirection
          AND send_state = :sendingState
        """,
    )
    suspend fun failInterruptedSending(
        oldSendStatus: Int,
        newSendStatus: Int,
        newTransferStage: Int,
        errorCode: Int?,
        errorMessage: String?,
        updatedAt: Long,
    ): Int

    @Query(
        """
        SELECT *
        FROM ld_messages
        WHERE send_state = :sendingState
          AND updated_at <= :cutoffAt
        ORDER BY updated_at ASC, local_msg_id ASC
        """,
    )
    suspend fun findStuckSendingMessages(
        sendStatus: Int,
        updatedAtBefore: Long,
    ): List<LDMessageEntity>

    @Query(
        """
        UPDATE ld_messages
        SET
            send_state = :failedState,
            delivery_error_code = COALESCE(:errorCode, 2),
            delivery_error_desc = :errorDescription,
            updated_at = :updatedAt
        WHERE direction = :outgoingDirection
          AND send_state = :sendingState
          AND updated_at <= :cutoffAt
        """,
    )
    suspend fun failStuckSending(
        oldSendStatus: Int,
        newSendStatus: Int,
        newTransferStage: Int,
        updatedAtBefore: Long,
        errorCode: Int?,
        errorMessage: String?,
        updatedAt: Long,
    ): Int

    @Query(
        """
        UPDATE ld_messages
        SET
            send_state = :failedState,
            delivery_error_code = :errorCode,
            delivery_error_desc = :errorDescription,
            updated_at = :updatedAt
        WHERE msg_id = :messageId
        """,
    )
    suspend fun markFailedByMessageId(
        messageId: String,
        sendStatus: Int,
        transferStage: Int,
        errorCode: Int?,
        errorMessage: String?,
        updatedAt: Long,
    ): Int

    /**
     * Clears the stored delivery error and resets progress so a restarted send begins without the
     * previous failure. It returns 0 when no row has the given clientMsgId.
     */
    @Query(
        """
        UPDATE ld_messages
        SET
            send_state = 1,
            send_progress = :progress,
            delivery_error_code = NULL,
            delivery_error_desc = NULL,
            updated_at = :updatedAt
        WHERE client_msg_id = :clientMsgId
        """,
    )
    suspend fun restartOutgoingMessage(
        clientMsgId: String,
        sendStatus: Int,
        transferStage: Int,
        progress: Int,
        updatedAt: Long,
    ): Int

    /**
     * A soft delete: rows keep their order_key and stay in the table, so
     * findLatestSeqIncludingDeleted and findByMessageId still see them, while the visible paging
     * and observing queries drop them. Only ids within conversationId are affected.
     */
    @Query(
        """
        UPDATE ld_messages
        SET state = 6,
            updated_at = :updatedAt
        WHERE conversation_id = :conversationId
          AND msg_id IN (:referenceIds)
        """,
    )
    suspend fun markMessagesDeleted(
        conversationId: String,
        referenceIds: List<String>,
        updatedAt: Long,
    ): Int

    /**
     * Physically removes every row of the conversation, including rows with state 6. Afterwards
     * findLatestSeqIncludingDeleted returns 0 for it. The return value is the number of rows
     * removed.
     */
    @Query(
        """
        DELETE FROM ld_messages
        WHERE conversation_id = :conversationId
        """,
    )
    suspend fun deleteByConversationId(conversationId: String): Int
}
