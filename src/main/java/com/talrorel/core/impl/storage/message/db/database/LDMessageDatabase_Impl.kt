/*
 * Builds and checks the SQLite schema for the messaging store and hands out its eight DAOs.
 * createOpenDelegate supplies the table DDL, the drop list and a validator whose expected
 * TableInfo per table must equal what read() reports for the live connection. The SQL in
 * createAllTables and the expectations in onValidateSchema describe the same schema in two forms,
 * so any column, default or index change has to be made in both. createInvalidationTracker and
 * clearAllTables name the same eight tables. Each DAO is built on its first request, with this
 * database passed in, and the same instance is reused afterwards.
 */
package com.talrorel.core.impl.storage.message.db.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.talrorel.core.impl.storage.message.db.dao.LDConversationDao_Impl
import com.talrorel.core.impl.storage.message.db.dao.LDConversationUnreadStatDao_Impl
import com.talrorel.core.impl.storage.message.db.dao.LDFriendRelationDao_Impl
import com.talrorel.core.impl.storage.message.db.dao.LDMessageDao_Impl
import com.talrorel.core.impl.storage.message.db.dao.LDMessageSyncCheckpointDao_Impl
import com.talrorel.core.impl.storage.message.db.dao.LDNotificationDao_Impl
import com.talrorel.core.impl.storage.message.db.dao.LDNotificationUnreadStateDao_Impl
import com.talrorel.core.impl.storage.message.db.dao.LDUserProfileDao_Impl
import com.talrorel.core.impl.storage.message.db.dao.LDConversationDao
import com.talrorel.core.impl.storage.message.db.dao.LDConversationUnreadStatDao
import com.talrorel.core.impl.storage.message.db.dao.LDFriendRelationDao
import com.talrorel.core.impl.storage.message.db.dao.LDMessageDao
import com.talrorel.core.impl.storage.message.db.dao.LDMessageSyncCheckpointDao
import com.talrorel.core.impl.storage.message.db.dao.LDNotificationDao
import com.talrorel.core.impl.storage.message.db.dao.LDNotificationUnreadStateDao
import com.talrorel.core.impl.storage.message.db.dao.LDUserProfileDao
import kotlin.reflect.KClass

/**
 * Concrete subclass of LDMessageDatabase that the Room runtime instantiates; it overrides the
 * schema, tracking, clearing and DAO hooks, and all per-connection schema work lives in the
 * delegate returned by createOpenDelegate.
 */
internal class LDMessageDatabase_Impl : LDMessageDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls to
   * messageDao() still build a single LDMessageDao_Impl; passing this binds the DAO to this
   * database instance.
   */
  private val _messageDao = lazy { LDMessageDao_Impl(this) }

  /**
   * Built on the first conversationDao() call and cached for the life of this database object.
   */
  private val _conversationDao = lazy { LDConversationDao_Impl(this)
      }

  /**
   * Backs conversationUnreadStatDao(); like the other DAO fields, nothing is constructed until the
   * accessor is first called.
   */
  private val _conversationUnreadStatDao =
      lazy { LDConversationUnreadStatDao_Impl(this) }

  /**
   * Backs syncCheckpointDao(); the field name differs from its DAO type, but the accessor at the
   * end of the class reads this field.
   */
  private val _syncCheckpointDao = lazy { LDMessageSyncCheckpointDao_Impl(this)
      }

  /**
   * Backs userProfileDao(), created lazily from this database.
   */
  private val _userProfileDao = lazy { LDUserProfileDao_Impl(this)
      }

  /**
   * Backs notificationDao(), created lazily from this database.
   */
  private val _notificationDao = lazy { LDNotificationDao_Impl(this)
      }

  /**
   * Backs notificationUnreadStateDao(), created lazily from this database.
   */
  private val _notificationUnreadStateDao =
      lazy { LDNotificationUnreadStateDao_Impl(this) }

  /**
   * Backs friendRelationDao(), the last of the eight lazily built DAOs.
   */
  private val _friendRelationDao = lazy { LDFriendRelationDao_Impl(this)
      }

  /**
   * Called by the Room runtime to get the object that creates, drops, migrates and validates the
   * schema on a connection; everything schema-specific in this class is reached through it.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 1; the two strings are identity hashes the runtime
    // compares with the value stored in room_master_table, and the first one is also the literal
    // that createAllTables inserts, so the two copies have to stay identical.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "9b61ab7fc8cb2da0cc4330574681af8b", "53af222304711b88fcdb15148dddf148") {
      // Runs on a brand-new database file; it creates the eight tables, then their indexes, then
      // the bookkeeping table and its row. Every CREATE uses IF NOT EXISTS, so rerunning it on a
      // partly built file skips existing objects instead of failing.
      public override fun createAllTables(connection: SQLiteConnection) {
        // localId is the AUTOINCREMENT row key, while clientMsgId gets its own unique index below.
        // serverMsgId, seq and serverTime are nullable, so a row can be stored with those still
        // empty. The defaults on quoteMessageId (NULL), quoteMessageState (0) and isArchived (0)
        // are repeated as strings in onValidateSchema and must stay in step.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ld_message` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientMsgId` TEXT NOT NULL, `serverMsgId` TEXT, `conversationId` TEXT NOT NULL, `senderId` TEXT NOT NULL, `receiverId` TEXT NOT NULL, `messageType` INTEGER NOT NULL, `content` TEXT NOT NULL, `payloadJson` TEXT, `atUserBytes` BLOB, `quoteMessageBytes` BLOB, `quoteMessageId` TEXT DEFAULT NULL, `quoteMessageState` INTEGER NOT NULL DEFAULT 0, `shareCardMessageBytes` BLOB, `attachmentLocalUri` TEXT, `attachmentThumbLocalUri` TEXT, `attachmentRemoteUrl` TEXT, `attachmentThumbUrl` TEXT, `attachmentWidth` INTEGER, `attachmentHeight` INTEGER, `mimeType` TEXT, `fileName` TEXT, `durationSec` INTEGER, `totalBytes` INTEGER, `seq` INTEGER, `serverTime` INTEGER, `localTime` INTEGER NOT NULL, `orderKey` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `sendStatus` INTEGER NOT NULL, `transferStage` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL DEFAULT 0, `errorCode` INTEGER, `errorMessage` TEXT, `ackTime` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)")
        // Unique index: a second row with an existing clientMsgId violates the constraint, and
        // whether that aborts, ignores or replaces depends on the conflict strategy of the DAO
        // statement doing the insert.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ld_message_clientMsgId` ON `ld_message` (`clientMsgId`)")
        // Non-unique, and serverMsgId is nullable, so any number of rows may carry NULL here
        // without conflict.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_message_serverMsgId` ON `ld_message` (`serverMsgId`)")
        // Leading column conversationId lets this index serve lookups by conversation alone or by
        // conversation plus quoteMessageId, but not by quoteMessageId alone.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_message_conversationId_quoteMessageId` ON `ld_message` (`conversationId`, `quoteMessageId`)")
        // Column order decides which lookups can use a composite index: this one fits
        // conversationId alone, conversationId plus isDeleted, or both plus a range or sort on
        // orderKey; a query on orderKey alone cannot use it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_message_conversationId_isDeleted_orderKey` ON `ld_message` (`conversationId`, `isDeleted`, `orderKey`)")
        // Same shape as the orderKey index but ending in seq; because seq is nullable and SQLite
        // sorts NULL first in ascending order, rows without a seq come first inside each
        // (conversationId, isDeleted) group.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_message_conversationId_isDeleted_seq` ON `ld_message` (`conversationId`, `isDeleted`, `seq`)")
        // Fits queries that fix conversationId and sendStatus and then range or sort on updatedAt.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_message_conversationId_sendStatus_updatedAt` ON `ld_message` (`conversationId`, `sendStatus`, `updatedAt`)")
        // Single-column index on updatedAt, usable for scans by modification time across all
        // conversations.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_message_updatedAt` ON `ld_message` (`updatedAt`)")
        // Keyed by the TEXT conversationId rather than an integer rowid key, so one row per
        // conversation id. latestSeq, totalUnreadSuppressedReason, archivedAt and archivedPinnedAt
        // default to 0 and unreadPolicyVersion to 1; lastMessageClientMsgId, peerUserId and
        // remoteReadUserId are the nullable columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ld_conversation` (`conversationId` TEXT NOT NULL, `scene` INTEGER NOT NULL, `targetId` TEXT NOT NULL, `peerUserId` TEXT, `senderId` TEXT NOT NULL, `receiverId` TEXT NOT NULL, `lastMessageClientMsgId` TEXT, `latestSeq` INTEGER NOT NULL DEFAULT 0, `lastOrderKey` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `localReadSeq` INTEGER NOT NULL, `localReadTime` INTEGER NOT NULL, `remoteDeliverySeq` INTEGER NOT NULL, `remoteDeliveryTime` INTEGER NOT NULL, `remoteReadSeq` INTEGER NOT NULL, `remoteReadTime` INTEGER NOT NULL, `remoteReadUserId` TEXT, `pinnedAt` INTEGER NOT NULL, `hiddenByUser` INTEGER NOT NULL, `hiddenByBlock` INTEGER NOT NULL, `totalUnreadSuppressedReason` INTEGER NOT NULL DEFAULT 0, `unreadPolicyVersion` INTEGER NOT NULL DEFAULT 1, `archivedAt` INTEGER NOT NULL DEFAULT 0, `archivedPinnedAt` INTEGER NOT NULL DEFAULT 0, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_conversation_updatedAt` ON `ld_conversation` (`updatedAt`)")
        // Single-column index on unreadCount, usable for filtering or ordering conversations by
        // that count.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_conversation_unreadCount` ON `ld_conversation` (`unreadCount`)")
        // Nullable column, so conversations without a last message all hold NULL here and the
        // index does not restrict that.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_conversation_lastMessageClientMsgId` ON `ld_conversation` (`lastMessageClientMsgId`)")
        // Two-column index with hiddenByUser leading; a lookup on hiddenByBlock alone cannot use
        // it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_conversation_hiddenByUser_hiddenByBlock` ON `ld_conversation` (`hiddenByUser`, `hiddenByBlock`)")
        // peerUserId is nullable, so rows for a scene may hold NULL in the second column; lookups
        // must fix scene to use this index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_conversation_scene_peerUserId` ON `ld_conversation` (`scene`, `peerUserId`)")
        // One row per scope string with no secondary indexes; the validator accordingly expects an
        // empty index set for this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ld_conversation_unread_stat` (`scope` TEXT NOT NULL, `totalUnread` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`scope`))")
        // Has both an AUTOINCREMENT id and a unique (scopeType, scopeId) pair, so id names a row
        // while the pair allows at most one checkpoint per scope. lastError is the only nullable
        // column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ld_sync_checkpoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scopeType` TEXT NOT NULL, `scopeId` TEXT NOT NULL, `lastServerSeq` INTEGER NOT NULL, `lastServerTime` INTEGER NOT NULL, `pendingServerSeq` INTEGER NOT NULL, `pendingServerTime` INTEGER NOT NULL, `pendingBatchIndex` INTEGER NOT NULL, `pendingBatchTotal` INTEGER NOT NULL, `pendingTotalCount` INTEGER NOT NULL, `lastPullAt` INTEGER NOT NULL, `syncState` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `lastError` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)")
        // Example: two rows with the same scopeType and scopeId violate this index, while the same
        // scopeId under a different scopeType is allowed.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ld_sync_checkpoint_scopeType_scopeId` ON `ld_sync_checkpoint` (`scopeType`, `scopeId`)")
        // Plain index on updatedAt for checkpoint scans by modification time.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_sync_checkpoint_updatedAt` ON `ld_sync_checkpoint` (`updatedAt`)")
        // Keyed by userId; nickname is required, while avatar, signature, account, status,
        // allowFriendAdd and showOnlineStatus may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ld_user_profile` (`userId` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT, `signature` TEXT, `account` TEXT, `status` INTEGER, `allowFriendAdd` INTEGER, `showOnlineStatus` INTEGER, `serverUpdatedAt` INTEGER NOT NULL, `localUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_user_profile_serverUpdatedAt` ON `ld_user_profile` (`serverUpdatedAt`)")
        // requestId, seq, sceneCode and the server timestamps are nullable; localActionState is
        // the only column here with a DEFAULT, which is 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ld_notification` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestId` TEXT, `seq` INTEGER, `notificationType` INTEGER NOT NULL, `sceneCode` INTEGER, `userId` TEXT NOT NULL, `userName` TEXT, `operatorId` TEXT NOT NULL, `operatorName` TEXT, `sharerId` TEXT, `sharerName` TEXT, `parentRequestId` TEXT, `status` INTEGER NOT NULL, `localActionState` INTEGER NOT NULL DEFAULT 0, `localActionAt` INTEGER, `serverCreatedAt` INTEGER, `serverUpdatedAt` INTEGER, `localCreatedAt` INTEGER NOT NULL, `localUpdatedAt` INTEGER NOT NULL)")
        // Unique over a nullable column: SQLite treats NULLs as distinct, so any number of rows
        // with requestId NULL can coexist, while two rows with the same non-null requestId cannot.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ld_notification_requestId` ON `ld_notification` (`requestId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_notification_seq` ON `ld_notification` (`seq`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_notification_notificationType` ON `ld_notification` (`notificationType`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_notification_serverCreatedAt` ON `ld_notification` (`serverCreatedAt`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_notification_localCreatedAt` ON `ld_notification` (`localCreatedAt`)")
        // Keyed by scope, every column NOT NULL and no secondary indexes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ld_notification_unread_state` (`scope` TEXT NOT NULL, `readSeq` INTEGER NOT NULL, `maxSeq` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `lastReadAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`scope`))")
        // Keyed by friendId; remark is the only nullable column and the one index below is on
        // serverUpdatedAt.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ld_friend_relation` (`friendId` TEXT NOT NULL, `remark` TEXT, `disturbStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `serverCreatedAt` INTEGER NOT NULL, `serverUpdatedAt` INTEGER NOT NULL, `localUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`friendId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ld_friend_relation_serverUpdatedAt` ON `ld_friend_relation` (`serverUpdatedAt`)")
        // Room's bookkeeping table; it is absent from dropAllTables, clearAllTables and the
        // invalidation tracker, so it survives those calls.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row for this id however often createAllTables runs; the
        // hash literal must equal the first hash passed to the delegate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b61ab7fc8cb2da0cc4330574681af8b')")
      }

      // Drops the eight entity tables but not room_master_table; with no foreign keys declared
      // anywhere, the drop order does not matter.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ld_message`")
        connection.execSQL("DROP TABLE IF EXISTS `ld_conversation`")
        connection.execSQL("DROP TABLE IF EXISTS `ld_conversation_unread_stat`")
        connection.execSQL("DROP TABLE IF EXISTS `ld_sync_checkpoint`")
        connection.execSQL("DROP TABLE IF EXISTS `ld_user_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `ld_notification`")
        connection.execSQL("DROP TABLE IF EXISTS `ld_notification_unread_state`")
        connection.execSQL("DROP TABLE IF EXISTS `ld_friend_relation`")
      }

      // No extra work after creation; createAllTables has already built the whole schema.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Wires the invalidation tracker to each opened connection so that writes to the tracked
      // tables can be reported to observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes any FTS content-sync triggers before migrations run; the tracker here registers no
      // shadow tables, so there are no FTS tables of this database's own.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No work is needed after a migration.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in a fixed order (message, conversation, conversation unread stat, sync
      // checkpoint, user profile, notification, notification unread state, friend relation) and
      // returns at the first mismatch, so a failure report names only one table even if several
      // differ. Each block builds the expected TableInfo from column, foreign-key and index sets
      // and compares it with read(connection, name).
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Map keyed by column name; each Column gives name, declared type, not-null flag,
        // primary-key position (0 for none, 1 for the single key column), default as SQL text or
        // null, and where the definition came from.
        val _columnsMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // localId: INTEGER, not null, primary-key position 1, no default, matching the
        // AUTOINCREMENT key in the DDL.
        _columnsMessage.put("localId", TableInfo.Column("localId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull true here corresponds to NOT NULL in the DDL; every other entry follows the same
        // correspondence.
        _columnsMessage.put("clientMsgId", TableInfo.Column("clientMsgId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("serverMsgId", TableInfo.Column("serverMsgId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("conversationId", TableInfo.Column("conversationId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("senderId", TableInfo.Column("senderId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("receiverId", TableInfo.Column("receiverId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("messageType", TableInfo.Column("messageType", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("payloadJson", TableInfo.Column("payloadJson", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("atUserBytes", TableInfo.Column("atUserBytes", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("quoteMessageBytes", TableInfo.Column("quoteMessageBytes", "BLOB", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is the string "NULL", mirroring DEFAULT NULL in the DDL; a Kotlin null
        // default instead means the column has no DEFAULT clause, and the two are not
        // interchangeable.
        _columnsMessage.put("quoteMessageId", TableInfo.Column("quoteMessageId", "TEXT", false, 0,
            "NULL", TableInfo.CREATED_FROM_ENTITY))
        // "0" mirrors DEFAULT 0 in the DDL; changing one side without the other makes validation
        // fail on existing databases.
        _columnsMessage.put("quoteMessageState", TableInfo.Column("quoteMessageState", "INTEGER",
            true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("shareCardMessageBytes", TableInfo.Column("shareCardMessageBytes", "BLOB",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("attachmentLocalUri", TableInfo.Column("attachmentLocalUri", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("attachmentThumbLocalUri", TableInfo.Column("attachmentThumbLocalUri",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("attachmentRemoteUrl", TableInfo.Column("attachmentRemoteUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("attachmentThumbUrl", TableInfo.Column("attachmentThumbUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("attachmentWidth", TableInfo.Column("attachmentWidth", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("attachmentHeight", TableInfo.Column("attachmentHeight", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mimeType", TableInfo.Column("mimeType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("fileName", TableInfo.Column("fileName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("durationSec", TableInfo.Column("durationSec", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("totalBytes", TableInfo.Column("totalBytes", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("seq", TableInfo.Column("seq", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("serverTime", TableInfo.Column("serverTime", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("localTime", TableInfo.Column("localTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("orderKey", TableInfo.Column("orderKey", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("direction", TableInfo.Column("direction", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("sendStatus", TableInfo.Column("sendStatus", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("transferStage", TableInfo.Column("transferStage", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // isArchived is NOT NULL with default "0", the third ld_message column carrying a default.
        _columnsMessage.put("isArchived", TableInfo.Column("isArchived", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("errorCode", TableInfo.Column("errorCode", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("ackTime", TableInfo.Column("ackTime", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Empty: ld_message declares no foreign keys, and an empty set only equals a table that
        // has none.
        val _foreignKeysMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Every CREATE INDEX on ld_message must appear here with the same name, uniqueness,
        // columns and order.
        val _indicesMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index entries give name, unique flag, columns and per-column order; all are ASC because
        // the DDL states no order and SQLite's default is ascending.
        _indicesMessage.add(TableInfo.Index("index_ld_message_clientMsgId", true,
            listOf("clientMsgId"), listOf("ASC")))
        _indicesMessage.add(TableInfo.Index("index_ld_message_serverMsgId", false,
            listOf("serverMsgId"), listOf("ASC")))
        _indicesMessage.add(TableInfo.Index("index_ld_message_conversationId_quoteMessageId", false,
            listOf("conversationId", "quoteMessageId"), listOf("ASC", "ASC")))
        // Three columns in this exact order; listing them in a different order would describe a
        // different index and fail comparison.
        _indicesMessage.add(TableInfo.Index("index_ld_message_conversationId_isDeleted_orderKey",
            false, listOf("conversationId", "isDeleted", "orderKey"), listOf("ASC", "ASC", "ASC")))
        _indicesMessage.add(TableInfo.Index("index_ld_message_conversationId_isDeleted_seq", false,
            listOf("conversationId", "isDeleted", "seq"), listOf("ASC", "ASC", "ASC")))
        _indicesMessage.add(TableInfo.Index("index_ld_message_conversationId_sendStatus_updatedAt",
            false, listOf("conversationId", "sendStatus", "updatedAt"), listOf("ASC", "ASC", "ASC")))
        _indicesMessage.add(TableInfo.Index("index_ld_message_updatedAt", false, listOf("updatedAt"),
            listOf("ASC")))
        // Combines the expected columns, foreign keys and indexes into one description named after
        // the table.
        val _infoMessage: TableInfo = TableInfo("ld_message", _columnsMessage, _foreignKeysMessage,
            _indicesMessage)
        // read inspects the live schema of ld_message on this connection; the equality check then
        // compares the two descriptions.
        val _existingMessage: TableInfo = read(connection, "ld_message")
        if (!_infoMessage.equals(_existingMessage)) {
          // The message is the table name with its entity class, then the Expected and Found
          // descriptions on separate lines, so the two can be compared side by side.
          return ValidationResult(false, """
              |ld_message(com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity).
              | Expected:
              |""".trimMargin() + _infoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingMessage)
        }
        // Same pattern for ld_conversation, whose key is the TEXT conversationId at primary-key
        // position 1.
        val _columnsConversation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConversation.put("conversationId", TableInfo.Column("conversationId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("scene", TableInfo.Column("scene", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("targetId", TableInfo.Column("targetId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("peerUserId", TableInfo.Column("peerUserId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("senderId", TableInfo.Column("senderId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("receiverId", TableInfo.Column("receiverId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("lastMessageClientMsgId",
            TableInfo.Column("lastMessageClientMsgId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // latestSeq's default "0" must match DEFAULT 0 in the DDL; lastOrderKey next to it has no
        // default.
        _columnsConversation.put("latestSeq", TableInfo.Column("latestSeq", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("lastOrderKey", TableInfo.Column("lastOrderKey", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("unreadCount", TableInfo.Column("unreadCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("localReadSeq", TableInfo.Column("localReadSeq", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("localReadTime", TableInfo.Column("localReadTime", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("remoteDeliverySeq", TableInfo.Column("remoteDeliverySeq", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("remoteDeliveryTime", TableInfo.Column("remoteDeliveryTime",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("remoteReadSeq", TableInfo.Column("remoteReadSeq", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("remoteReadTime", TableInfo.Column("remoteReadTime", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("remoteReadUserId", TableInfo.Column("remoteReadUserId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("pinnedAt", TableInfo.Column("pinnedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("hiddenByUser", TableInfo.Column("hiddenByUser", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("hiddenByBlock", TableInfo.Column("hiddenByBlock", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // totalUnreadSuppressedReason is NOT NULL with default "0", matching the DDL.
        _columnsConversation.put("totalUnreadSuppressedReason",
            TableInfo.Column("totalUnreadSuppressedReason", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        // unreadPolicyVersion is the one default in this table that is "1" rather than "0".
        _columnsConversation.put("unreadPolicyVersion", TableInfo.Column("unreadPolicyVersion",
            "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("archivedAt", TableInfo.Column("archivedAt", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("archivedPinnedAt", TableInfo.Column("archivedPinnedAt", "INTEGER",
            true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConversation.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConversation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConversation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesConversation.add(TableInfo.Index("index_ld_conversation_updatedAt", false,
            listOf("updatedAt"), listOf("ASC")))
        _indicesConversation.add(TableInfo.Index("index_ld_conversation_unreadCount", false,
            listOf("unreadCount"), listOf("ASC")))
        _indicesConversation.add(TableInfo.Index("index_ld_conversation_lastMessageClientMsgId",
            false, listOf("lastMessageClientMsgId"), listOf("ASC")))
        // Two columns in the order hiddenByUser then hiddenByBlock, as created in the DDL.
        _indicesConversation.add(TableInfo.Index("index_ld_conversation_hiddenByUser_hiddenByBlock",
            false, listOf("hiddenByUser", "hiddenByBlock"), listOf("ASC", "ASC")))
        _indicesConversation.add(TableInfo.Index("index_ld_conversation_scene_peerUserId", false,
            listOf("scene", "peerUserId"), listOf("ASC", "ASC")))
        // Expected ld_conversation description with no foreign keys and the five indexes above.
        val _infoConversation: TableInfo = TableInfo("ld_conversation", _columnsConversation,
            _foreignKeysConversation, _indicesConversation)
        val _existingConversation: TableInfo = read(connection, "ld_conversation")
        if (!_infoConversation.equals(_existingConversation)) {
          return ValidationResult(false, """
              |ld_conversation(com.talrorel.core.impl.storage.message.db.entity.LDConversationRecord).
              | Expected:
              |""".trimMargin() + _infoConversation + """
              |
              | Found:
              |""".trimMargin() + _existingConversation)
        }
        // Three columns and no indexes; scope is the key at position 1.
        val _columnsConversationUnreadStat: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConversationUnreadStat.put("scope", TableInfo.Column("scope", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationUnreadStat.put("totalUnread", TableInfo.Column("totalUnread", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationUnreadStat.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets stay empty, matching a table with no foreign keys and no CREATE INDEX
        // statements.
        val _foreignKeysConversationUnreadStat: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConversationUnreadStat: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoConversationUnreadStat: TableInfo = TableInfo("ld_conversation_unread_stat",
            _columnsConversationUnreadStat, _foreignKeysConversationUnreadStat,
            _indicesConversationUnreadStat)
        val _existingConversationUnreadStat: TableInfo = read(connection,
            "ld_conversation_unread_stat")
        if (!_infoConversationUnreadStat.equals(_existingConversationUnreadStat)) {
          return ValidationResult(false, """
              |ld_conversation_unread_stat(com.talrorel.core.impl.storage.message.db.entity.LDConversationUnreadStatEntity).
              | Expected:
              |""".trimMargin() + _infoConversationUnreadStat + """
              |
              | Found:
              |""".trimMargin() + _existingConversationUnreadStat)
        }
        // Same pattern for ld_sync_checkpoint, keyed by the INTEGER id at position 1.
        val _columnsSyncCheckpoint: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSyncCheckpoint.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("scopeType", TableInfo.Column("scopeType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("scopeId", TableInfo.Column("scopeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("lastServerSeq", TableInfo.Column("lastServerSeq", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("lastServerTime", TableInfo.Column("lastServerTime", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("pendingServerSeq", TableInfo.Column("pendingServerSeq", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("pendingServerTime", TableInfo.Column("pendingServerTime",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("pendingBatchIndex", TableInfo.Column("pendingBatchIndex",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("pendingBatchTotal", TableInfo.Column("pendingBatchTotal",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("pendingTotalCount", TableInfo.Column("pendingTotalCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("lastPullAt", TableInfo.Column("lastPullAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("syncState", TableInfo.Column("syncState", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("retryCount", TableInfo.Column("retryCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // lastError is the single nullable column in this table.
        _columnsSyncCheckpoint.put("lastError", TableInfo.Column("lastError", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncCheckpoint.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSyncCheckpoint: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSyncCheckpoint: MutableSet<TableInfo.Index> = mutableSetOf()
        // The unique flag true must match CREATE UNIQUE INDEX in the DDL; a plain index with the
        // same name and columns would compare unequal.
        _indicesSyncCheckpoint.add(TableInfo.Index("index_ld_sync_checkpoint_scopeType_scopeId", true,
            listOf("scopeType", "scopeId"), listOf("ASC", "ASC")))
        _indicesSyncCheckpoint.add(TableInfo.Index("index_ld_sync_checkpoint_updatedAt", false,
            listOf("updatedAt"), listOf("ASC")))
        val _infoSyncCheckpoint: TableInfo = TableInfo("ld_sync_checkpoint", _columnsSyncCheckpoint,
            _foreignKeysSyncCheckpoint, _indicesSyncCheckpoint)
        val _existingSyncCheckpoint: TableInfo = read(connection, "ld_sync_checkpoint")
        if (!_infoSyncCheckpoint.equals(_existingSyncCheckpoint)) {
          return ValidationResult(false, """
              |ld_sync_checkpoint(com.talrorel.core.impl.storage.message.db.entity.LDMessageSyncCheckpointEntity).
              | Expected:
              |""".trimMargin() + _infoSyncCheckpoint + """
              |
              | Found:
              |""".trimMargin() + _existingSyncCheckpoint)
        }
        // Same pattern for ld_user_profile, keyed by the TEXT userId.
        val _columnsUserProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserProfile.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("nickname", TableInfo.Column("nickname", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("signature", TableInfo.Column("signature", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("account", TableInfo.Column("account", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull false for status, allowFriendAdd and showOnlineStatus matches their lack of NOT
        // NULL in the DDL.
        _columnsUserProfile.put("status", TableInfo.Column("status", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("allowFriendAdd", TableInfo.Column("allowFriendAdd", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("showOnlineStatus", TableInfo.Column("showOnlineStatus", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("serverUpdatedAt", TableInfo.Column("serverUpdatedAt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("localUpdatedAt", TableInfo.Column("localUpdatedAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUserProfile.add(TableInfo.Index("index_ld_user_profile_serverUpdatedAt", false,
            listOf("serverUpdatedAt"), listOf("ASC")))
        val _infoUserProfile: TableInfo = TableInfo("ld_user_profile", _columnsUserProfile,
            _foreignKeysUserProfile, _indicesUserProfile)
        val _existingUserProfile: TableInfo = read(connection, "ld_user_profile")
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return ValidationResult(false, """
              |ld_user_profile(com.talrorel.core.impl.storage.message.db.entity.LDUserProfileEntity).
              | Expected:
              |""".trimMargin() + _infoUserProfile + """
              |
              | Found:
              |""".trimMargin() + _existingUserProfile)
        }
        // Same pattern for ld_notification, keyed by the INTEGER localId.
        val _columnsNotification: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNotification.put("localId", TableInfo.Column("localId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("requestId", TableInfo.Column("requestId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("seq", TableInfo.Column("seq", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("notificationType", TableInfo.Column("notificationType", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("sceneCode", TableInfo.Column("sceneCode", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("userName", TableInfo.Column("userName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("operatorId", TableInfo.Column("operatorId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("operatorName", TableInfo.Column("operatorName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("sharerId", TableInfo.Column("sharerId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("sharerName", TableInfo.Column("sharerName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("parentRequestId", TableInfo.Column("parentRequestId", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // localActionState's default "0" is the only default string in this table.
        _columnsNotification.put("localActionState", TableInfo.Column("localActionState", "INTEGER",
            true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("localActionAt", TableInfo.Column("localActionAt", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("serverCreatedAt", TableInfo.Column("serverCreatedAt", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("serverUpdatedAt", TableInfo.Column("serverUpdatedAt", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("localCreatedAt", TableInfo.Column("localCreatedAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("localUpdatedAt", TableInfo.Column("localUpdatedAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotification: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotification: MutableSet<TableInfo.Index> = mutableSetOf()
        // Unique flag true mirrors CREATE UNIQUE INDEX on requestId; the other four notification
        // indexes are non-unique.
        _indicesNotification.add(TableInfo.Index("index_ld_notification_requestId", true,
            listOf("requestId"), listOf("ASC")))
        _indicesNotification.add(TableInfo.Index("index_ld_notification_seq", false, listOf("seq"),
            listOf("ASC")))
        _indicesNotification.add(TableInfo.Index("index_ld_notification_notificationType", false,
            listOf("notificationType"), listOf("ASC")))
        _indicesNotification.add(TableInfo.Index("index_ld_notification_serverCreatedAt", false,
            listOf("serverCreatedAt"), listOf("ASC")))
        _indicesNotification.add(TableInfo.Index("index_ld_notification_localCreatedAt", false,
            listOf("localCreatedAt"), listOf("ASC")))
        val _infoNotification: TableInfo = TableInfo("ld_notification", _columnsNotification,
            _foreignKeysNotification, _indicesNotification)
        val _existingNotification: TableInfo = read(connection, "ld_notification")
        if (!_infoNotification.equals(_existingNotification)) {
          return ValidationResult(false, """
              |ld_notification(com.talrorel.core.impl.storage.message.db.entity.LDNotificationEntity).
              | Expected:
              |""".trimMargin() + _infoNotification + """
              |
              | Found:
              |""".trimMargin() + _existingNotification)
        }
        // Same pattern for ld_notification_unread_state: scope is the key and all seven columns
        // are not null.
        val _columnsNotificationUnreadState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNotificationUnreadState.put("scope", TableInfo.Column("scope", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationUnreadState.put("readSeq", TableInfo.Column("readSeq", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationUnreadState.put("maxSeq", TableInfo.Column("maxSeq", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationUnreadState.put("unreadCount", TableInfo.Column("unreadCount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationUnreadState.put("lastReadAt", TableInfo.Column("lastReadAt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationUnreadState.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationUnreadState.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationUnreadState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // No indexes are expected beyond the primary key.
        val _indicesNotificationUnreadState: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotificationUnreadState: TableInfo = TableInfo("ld_notification_unread_state",
            _columnsNotificationUnreadState, _foreignKeysNotificationUnreadState,
            _indicesNotificationUnreadState)
        val _existingNotificationUnreadState: TableInfo = read(connection,
            "ld_notification_unread_state")
        if (!_infoNotificationUnreadState.equals(_existingNotificationUnreadState)) {
          return ValidationResult(false, """
              |ld_notification_unread_state(com.talrorel.core.impl.storage.message.db.entity.LDNotificationUnreadStateEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationUnreadState + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationUnreadState)
        }
        // Same pattern for ld_friend_relation, keyed by the TEXT friendId.
        val _columnsFriendRelation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFriendRelation.put("friendId", TableInfo.Column("friendId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // remark is the only column with notNull false in this table.
        _columnsFriendRelation.put("remark", TableInfo.Column("remark", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendRelation.put("disturbStatus", TableInfo.Column("disturbStatus", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendRelation.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendRelation.put("isBlocked", TableInfo.Column("isBlocked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendRelation.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendRelation.put("serverCreatedAt", TableInfo.Column("serverCreatedAt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendRelation.put("serverUpdatedAt", TableInfo.Column("serverUpdatedAt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendRelation.put("localUpdatedAt", TableInfo.Column("localUpdatedAt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys; the single expected index follows.
        val _foreignKeysFriendRelation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFriendRelation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFriendRelation.add(TableInfo.Index("index_ld_friend_relation_serverUpdatedAt", false,
            listOf("serverUpdatedAt"), listOf("ASC")))
        val _infoFriendRelation: TableInfo = TableInfo("ld_friend_relation", _columnsFriendRelation,
            _foreignKeysFriendRelation, _indicesFriendRelation)
        val _existingFriendRelation: TableInfo = read(connection, "ld_friend_relation")
        if (!_infoFriendRelation.equals(_existingFriendRelation)) {
          return ValidationResult(false, """
              |ld_friend_relation(com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity).
              | Expected:
              |""".trimMargin() + _infoFriendRelation + """
              |
              | Found:
              |""".trimMargin() + _existingFriendRelation)
        }
        // Reached only when all eight comparisons matched; success carries no message.
        return ValidationResult(true, null)
      }
    }
    // The runtime keeps this delegate and calls its hooks when connections are created, opened,
    // migrated or validated.
    return _openDelegate
  }

  /**
   * Builds the tracker over the same eight tables the DDL creates; both maps are empty because no
   * table has FTS shadow tables and no views are declared.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // A table left out of this list is not watched for changes, so a new table needs an entry here
    // as well as in the DDL.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ld_message", "ld_conversation",
        "ld_conversation_unread_stat", "ld_sync_checkpoint", "ld_user_profile", "ld_notification",
        "ld_notification_unread_state", "ld_friend_relation")
  }

  /**
   * Deletes rows from the eight tables while keeping their schema and room_master_table.
   */
  public override fun clearAllTables(): Unit {
    // The leading false is the foreign-key flag, consistent with every table declaring an empty
    // foreign-key set; table names must match the DDL exactly.
    performClear(false, "ld_message", "ld_conversation", "ld_conversation_unread_stat",
        "ld_sync_checkpoint", "ld_user_profile", "ld_notification", "ld_notification_unread_state",
        "ld_friend_relation")
  }

  /**
   * Maps each DAO interface to the type converter classes it needs; every list is empty, so none
   * has to be supplied when the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LDMessageDao::class, emptyList())
    _typeConvertersMap.put(LDConversationDao::class, emptyList())
    _typeConvertersMap.put(LDConversationUnreadStatDao::class,
        emptyList())
    _typeConvertersMap.put(LDMessageSyncCheckpointDao::class,
        emptyList())
    _typeConvertersMap.put(LDUserProfileDao::class, emptyList())
    _typeConvertersMap.put(LDNotificationDao::class, emptyList())
    _typeConvertersMap.put(LDNotificationUnreadStateDao::class,
        emptyList())
    _typeConvertersMap.put(LDFriendRelationDao::class,
        emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are required, so the set is returned empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no migrations, so this class handles no schema change by auto-migration.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built DAO; the first call constructs it and later calls get
   * the same instance.
   */
  public override fun messageDao(): LDMessageDao = _messageDao.value

  public override fun conversationDao(): LDConversationDao = _conversationDao.value

  public override fun conversationUnreadStatDao(): LDConversationUnreadStatDao =
      _conversationUnreadStatDao.value

  /**
   * Reads _syncCheckpointDao, built on the first call like the other DAOs.
   */
  public override fun syncCheckpointDao(): LDMessageSyncCheckpointDao = _syncCheckpointDao.value

  public override fun userProfileDao(): LDUserProfileDao = _userProfileDao.value

  public override fun notificationDao(): LDNotificationDao = _notificationDao.value

  public override fun notificationUnreadStateDao(): LDNotificationUnreadStateDao =
      _notificationUnreadStateDao.value

  /**
   * Last of the eight accessors; like the others it never creates a second instance for this
   * database object.
   */
  public override fun friendRelationDao(): LDFriendRelationDao = _friendRelationDao.value
}
