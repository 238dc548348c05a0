/*
 * Runs one of several fixed jobs chosen by kind when the object is built, through an invoke that
 * casts its one argument. For kinds 0 to 4 the argument must be a SQLiteConnection: sql is
 * prepared, args are bound in list order starting at parameter 1, and rows are stepped through and
 * turned into entity lists or, for kind 3, one Long. Any other kind expects an LDChatListener and
 * hands it sql and args, returning Unit. The result is typed Any, so each caller must cast it to
 * what its kind yields. Each call prepares and closes its own statement.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talrorel.core.common.chat.listener.LDChatListener
import com.talrorel.core.impl.chat.listener.LDChatEventCenter
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDUserProfileEntity
import com.talrorel.core.impl.storage.message.models.LDNotificationRow

/**
 * 按 [kind] 执行的 DAO 查询回调（参数为 SQLiteConnection）；
 * kind 为 5 及其他值时，参数为聊天监听器，用于分发消息删除/接收事件。
 */
@Suppress("UNCHECKED_CAST")
class DaoQueryCallback(
    private val sql: String,
    private val args: List<Any?>,
    private val kind: Int,
) : (Any) -> Any {
    /**
     * Dispatches purely on kind; a value of the wrong type for that kind fails at the first cast
     * with ClassCastException before any SQL runs or any listener is called.
     */
    override fun invoke(value: Any): Any {
        // Each branch yields a different type: a list for kinds 0, 1, 2 and 4, a Long for kind 3,
        // and Unit otherwise.
        return when (kind) {
            0 -> {
                // Kind 0 binds every arg as text, so each element of args must be a String; index
                // + 1 is used because SQLite parameters count from 1, so args[0] fills parameter
                // 1, and an empty args list binds nothing.
                val connection = value as SQLiteConnection
                // use closes the statement when the block ends, whether all rows were read or an
                // exception escaped, so no statement outlives the call.
                connection.prepare(sql).use { statement ->
                    args.forEachIndexed { index, arg ->
                        statement.bindText(index + 1, arg as String)
                    }
                    // Columns are found by name rather than position, so the SELECT may list them
                    // in any order, but each of these nine names must be in the result or
                    // getColumnIndexOrThrow throws before any row is read.
                    val friendIdIndex = getColumnIndexOrThrow(statement, "friendId")
                    val remarkIndex = getColumnIndexOrThrow(statement, "remark")
                    val disturbStatusIndex = getColumnIndexOrThrow(statement, "disturbStatus")
                    val statusIndex = getColumnIndexOrThrow(statement, "status")
                    val isBlockedIndex = getColumnIndexOrThrow(statement, "isBlocked")
                    val isDeletedIndex = getColumnIndexOrThrow(statement, "isDeleted")
                    val serverCreatedAtIndex =
                        getColumnIndexOrThrow(statement, "serverCreatedAt")
                    val serverUpdatedAtIndex =
                        getColumnIndexOrThrow(statement, "serverUpdatedAt")
                    val localUpdatedAtIndex =
                        getColumnIndexOrThrow(statement, "localUpdatedAt")
                    // Collects one entity per row; when the query matches nothing the loop never
                    // runs and an empty list is returned, not null.
                    val result = ArrayList<LDFriendRelationEntity>()
                    // step returns true while another row is available and false once the result
                    // is exhausted, which ends the loop.
                    while (statement.step()) {
                        val friendId: String
                        // friendId is read with no null check, as are the integer, flag and
                        // timestamp columns below; only remark is tested with isNull and may come
                        // back as null.
                        friendId = statement.getText(friendIdIndex)
                        val remark: String?
                        if (statement.isNull(remarkIndex)) {
                            remark = null
                        } else {
                            remark = statement.getText(remarkIndex)
                        }
                        val disturbStatus: Int
                        // The stored integer is read as Long and narrowed with toInt, so only
                        // values within Int range come back unchanged.
                        disturbStatus = statement.getLong(disturbStatusIndex).toInt()
                        val status: Int
                        // status is required here and read the same way as disturbStatus.
                        status = statement.getLong(statusIndex).toInt()
                        val isBlocked: Boolean
                        val tmp = statement.getLong(isBlockedIndex)
                        // Any nonzero stored value counts as true: 0 gives false, while 1 or, for
                        // example, 2 gives true; isDeleted below follows the same rule.
                        isBlocked = tmp.toInt() != 0
                        val isDeleted: Boolean
                        val tmp_1 = statement.getLong(isDeletedIndex)
                        isDeleted = tmp_1.toInt() != 0
                        val serverCreatedAt: Long
                        // The three timestamps are copied as stored Long values with no
                        // conversion.
                        serverCreatedAt = statement.getLong(serverCreatedAtIndex)
                        val serverUpdatedAt: Long
                        serverUpdatedAt = statement.getLong(serverUpdatedAtIndex)
                        val localUpdatedAt: Long
                        localUpdatedAt = statement.getLong(localUpdatedAtIndex)
                        // Arguments go to LDFriendRelationEntity by position, so their order must
                        // match its constructor's parameter order.
                        result.add(
                            LDFriendRelationEntity(
                                friendId,
                                remark,
                                disturbStatus,
                                status,
                                isBlocked,
                                isDeleted,
                                serverCreatedAt,
                                serverUpdatedAt,
                                localUpdatedAt
                            )
                        )
                    }
                    // The list is the value of the use block and so of invoke, typed Any; callers
                    // cast it back to a list of LDFriendRelationEntity.
                    result
                }
            }
            // Kinds 1 and 2 share the same binding and row-reading code; only the sql given at
            // construction tells them apart.
            1 -> {
                // The connection is not closed here; use below closes only the statement prepared
                // from it.
                val connection = value as SQLiteConnection
                // Each arg must be a Number; it is narrowed to Int and widened back to Long before
                // binding, so only values within Int range bind as given.
                connection.prepare(sql).use { statement ->
                    args.forEachIndexed { index, arg ->
                        statement.bindLong(index + 1, (arg as Number).toInt().toLong())
                    }
                    // Rows are read by fixed column positions 0 to 25, not by name, so the SELECT
                    // must return those 26 columns in exactly this order; an added or moved column
                    // shifts every later field.
                    val result = ArrayList<LDNotificationRow>()
                    // One LDNotificationRow is added per stepped row; with no matching rows the
                    // list stays empty.
                    while (statement.step()) {
                        val localId: Long
                        // Position 0 is localId, read without a null check.
                        localId = statement.getLong(0)
                        // Each optional column is tested with isNull first because getText and
                        // getLong return non-null types; the same pattern repeats for every
                        // nullable field below.
                        val requestId: String?
                        if (statement.isNull(1)) {
                            requestId = null
                        } else {
                            requestId = statement.getText(1)
                        }
                        val seq: Long?
                        if (statement.isNull(2)) {
                            seq = null
                        } else {
                            seq = statement.getLong(2)
                        }
                        val notificationType: Int
                        // notificationType at position 3 is narrowed to Int, so only values within
                        // Int range come back unchanged.
                        notificationType = statement.getLong(3).toInt()
                        val sceneCode: Long?
                        if (statement.isNull(4)) {
                            sceneCode = null
                        } else {
                            sceneCode = statement.getLong(4)
                        }
                        val userId: String
                        // userId at position 5 and sharerNickname at position 7 are read without
                        // isNull, so they are the only text fields in this row treated as always
                        // present.
                        userId = statement.getText(5)
                        val operatorName: String?
                        if (statement.isNull(6)) {
                            operatorName = null
                        } else {
                            operatorName = statement.getText(6)
                        }
                        val sharerNickname: String
                        sharerNickname = statement.getText(7)
                        val sharerAvatar: String?
                        if (statement.isNull(8)) {
                            sharerAvatar = null
                        } else {
                            sharerAvatar = statement.getText(8)
                        }
                        val parentRequestId: String?
                        if (statement.isNull(9)) {
                            parentRequestId = null
                        } else {
                            parentRequestId = statement.getText(9)
                        }
                        val status: String?
                        if (statement.isNull(10)) {
                            status = null
                        } else {
                            status = statement.getText(10)
                        }
                        val sharerRemark: String?
                        if (statement.isNull(11)) {
                            sharerRemark = null
                        } else {
                            sharerRemark = statement.getText(11)
                        }
                        val remark: String?
                        if (statement.isNull(12)) {
                            remark = null
                        } else {
                            remark = statement.getText(12)
                        }
                        val reason: String?
                        if (statement.isNull(13)) {
                            reason = null
                        } else {
                            reason = statement.getText(13)
                        }
                        val serverCreatedAt: Long
                        // Positions 14, 17 and 18 are read as plain Long with no null check, while
                        // 15 and 16 are nullable timestamps.
                        serverCreatedAt = statement.getLong(14)
                        val serverUpdatedAt: Long?
                        if (statement.isNull(15)) {
                            serverUpdatedAt = null
                        } else {
                            serverUpdatedAt = statement.getLong(15)
                        }
                        val localCreatedAt: Long?
                        if (statement.isNull(16)) {
                            localCreatedAt = null
                        } else {
                            localCreatedAt = statement.getLong(16)
                        }
                        val localUpdatedAt: Long
                        localUpdatedAt = statement.getLong(17)
                        val extraCount: Long
                        // extraCount stays a Long rather than being narrowed to Int.
                        extraCount = statement.getLong(18)
                        val title: String?
                        if (statement.isNull(19)) {
                            title = null
                        } else {
                            title = statement.getText(19)
                        }
                        val content: String?
                        if (statement.isNull(20)) {
                            content = null
                        } else {
                            content = statement.getText(20)
                        }
                        val actionUrl: String?
                        if (statement.isNull(21)) {
                            actionUrl = null
                        } else {
                            actionUrl = statement.getText(21)
                        }
                        val extra1: String?
                        if (statement.isNull(22)) {
                            extra1 = null
                        } else {
                            extra1 = statement.getText(22)
                        }
                        val extra2: String?
                        if (statement.isNull(23)) {
                            extra2 = null
                        } else {
                            extra2 = statement.getText(23)
                        }
                        val extra3: String?
                        if (statement.isNull(24)) {
                            extra3 = null
                        } else {
                            extra3 = statement.getText(24)
                        }
                        val extra4: String?
                        if (statement.isNull(25)) {
                            extra4 = null
                        } else {
                            extra4 = statement.getText(25)
                        }
                        // The 26 values are passed by position, so this order must match
                        // LDNotificationRow's constructor as well as the column positions above.
                        result.add(
                            LDNotificationRow(
                                localId,
                                requestId,
                                seq,
                                notificationType,
                                sceneCode,
                                userId,
                                operatorName,
                                sharerNickname,
                                sharerAvatar,
                                parentRequestId,
                                status,
                                sharerRemark,
                                remark,
                                reason,
                                serverCreatedAt,
                                serverUpdatedAt,
                                localCreatedAt,
                                localUpdatedAt,
                                extraCount,
                                title,
                                content,
                                actionUrl,
                                extra1,
                                extra2,
                                extra3,
                                extra4
                            )
                        )
                    }
                    // Returned as Any; callers cast it to a list of LDNotificationRow.
                    result
                }
            }
            // Same reading as kind 1, so any change to the column layout has to be made in both
            // branches to keep them returning the same row shape.
            2 -> {
                val connection = value as SQLiteConnection
                connection.prepare(sql).use { statement ->
                    args.forEachIndexed { index, arg ->
                        statement.bindLong(index + 1, (arg as Number).toInt().toLong())
                    }
                    val result = ArrayList<LDNotificationRow>()
                    // Steps through rows exactly as kind 1 does, building one LDNotificationRow
                    // per row.
                    while (statement.step()) {
                        val localId: Long
                        localId = statement.getLong(0)
                        val requestId: String?
                        if (statement.isNull(1)) {
                            requestId = null
                        } else {
                            requestId = statement.getText(1)
                        }
                        val seq: Long?
                        if (statement.isNull(2)) {
                            seq = null
                        } else {
                            seq = statement.getLong(2)
                        }
                        val notificationType: Int
                        notificationType = statement.getLong(3).toInt()
                        val sceneCode: Long?
                        if (statement.isNull(4)) {
                            sceneCode = null
                        } else {
                            sceneCode = statement.getLong(4)
                        }
                        val userId: String
                        userId = statement.getText(5)
                        val operatorName: String?
                        if (statement.isNull(6)) {
                            operatorName = null
                        } else {
                            operatorName = statement.getText(6)
                        }
                        val sharerNickname: String
                        sharerNickname = statement.getText(7)
                        val sharerAvatar: String?
                        if (statement.isNull(8)) {
                            sharerAvatar = null
                        } else {
                            sharerAvatar = statement.getText(8)
                        }
                        val parentRequestId: String?
                        if (statement.isNull(9)) {
                            parentRequestId = null
                        } else {
                            parentRequestId = statement.getText(9)
                        }
                        val status: String?
                        if (statement.isNull(10)) {
                            status = null
                        } else {
                            status = statement.getText(10)
                        }
                        val sharerRemark: String?
                        if (statement.isNull(11)) {
                            sharerRemark = null
                        } else {
                            sharerRemark = statement.getText(11)
                        }
                        val remark: String?
                        if (statement.isNull(12)) {
                            remark = null
                        } else {
                            remark = statement.getText(12)
                        }
                        val reason: String?
                        if (statement.isNull(13)) {
                            reason = null
                        } else {
                            reason = statement.getText(13)
                        }
                        val serverCreatedAt: Long
                        serverCreatedAt = statement.getLong(14)
                        val serverUpdatedAt: Long?
                        if (statement.isNull(15)) {
                            serverUpdatedAt = null
                        } else {
                            serverUpdatedAt = statement.getLong(15)
                        }
                        val localCreatedAt: Long?
                        if (statement.isNull(16)) {
                            localCreatedAt = null
                        } else {
                            localCreatedAt = statement.getLong(16)
                        }
                        val localUpdatedAt: Long
                        localUpdatedAt = statement.getLong(17)
                        val extraCount: Long
                        extraCount = statement.getLong(18)
                        val title: String?
                        if (statement.isNull(19)) {
                            title = null
                        } else {
                            title = statement.getText(19)
                        }
                        val content: String?
                        if (statement.isNull(20)) {
                            content = null
                        } else {
                            content = statement.getText(20)
                        }
                        val actionUrl: String?
                        if (statement.isNull(21)) {
                            actionUrl = null
                        } else {
                            actionUrl = statement.getText(21)
                        }
                        val extra1: String?
                        if (statement.isNull(22)) {
                            extra1 = null
                        } else {
                            extra1 = statement.getText(22)
                        }
                        val extra2: String?
                        if (statement.isNull(23)) {
                            extra2 = null
                        } else {
                            extra2 = statement.getText(23)
                        }
                        val extra3: String?
                        if (statement.isNull(24)) {
                            extra3 = null
                        } else {
                            extra3 = statement.getText(24)
                        }
                        val extra4: String?
                        if (statement.isNull(25)) {
                            extra4 = null
                        } else {
                            extra4 = statement.getText(25)
                        }
                        result.add(
                            LDNotificationRow(
                                localId,
                                requestId,
                                seq,
                                notificationType,
                                sceneCode,
                                userId,
                                operatorName,
                                sharerNickname,
                                sharerAvatar,
                                parentRequestId,
                                status,
                                sharerRemark,
                                remark,
                                reason,
                                serverCreatedAt,
                                serverUpdatedAt,
                                localCreatedAt,
                                localUpdatedAt,
                                extraCount,
                                title,
                                content,
                                actionUrl,
                                extra1,
                                extra2,
                                extra3,
                                extra4
                            )
                        )
                    }
                    result
                }
            }
            // Reads one Long from column 0 of the first row only; any further rows are never
            // stepped to. Args are bound as narrowed Numbers, as in kind 1.
            3 -> {
                val connection = value as SQLiteConnection
                connection.prepare(sql).use { statement ->
                    args.forEachIndexed { index, arg ->
                        statement.bindLong(index + 1, (arg as Number).toInt().toLong())
                    }
                    // A single step moves to the first row if there is one, and its result decides
                    // between reading column 0 and the fallback.
                    if (statement.step()) {
                        statement.getLong(0)
                    } else {
                        // With no row at all the result is 0L, so an empty result and a stored
                        // zero both come back as 0.
                        0L
                    }
                }
            }
            // Args are bound as text as in kind 0, and columns are again found by name, so all ten
            // names below must be in the result or getColumnIndexOrThrow throws.
            4 -> {
                val connection = value as SQLiteConnection
                connection.prepare(sql).use { statement ->
                    args.forEachIndexed { index, arg ->
                        statement.bindText(index + 1, arg as String)
                    }
                    val userIdIndex = getColumnIndexOrThrow(statement, "userId")
                    val nicknameIndex = getColumnIndexOrThrow(statement, "nickname")
                    val avatarIndex = getColumnIndexOrThrow(statement, "avatar")
                    val signatureIndex = getColumnIndexOrThrow(statement, "signature")
                    val accountIndex = getColumnIndexOrThrow(statement, "account")
                    val statusIndex = getColumnIndexOrThrow(statement, "status")
                    val allowFriendAddIndex = getColumnIndexOrThrow(statement, "allowFriendAdd")
                    val showOnlineStatusIndex =
                        getColumnIndexOrThrow(statement, "showOnlineStatus")
                    val serverUpdatedAtIndex =
                        getColumnIndexOrThrow(statement, "serverUpdatedAt")
                    val localUpdatedAtIndex =
                        getColumnIndexOrThrow(statement, "localUpdatedAt")
                    // As in the other list kinds, no rows give an empty list.
                    val result = ArrayList<LDUserProfileEntity>()
                    while (statement.step()) {
                        val userId: String
                        // userId and nickname are read without a null check; avatar, signature and
                        // account become null when their column is NULL.
                        userId = statement.getText(userIdIndex)
                        val nickname: String
                        nickname = statement.getText(nicknameIndex)
                        val avatar: String?
                        if (statement.isNull(avatarIndex)) {
                            avatar = null
                        } else {
                            avatar = statement.getText(avatarIndex)
                        }
                        val signature: String?
                        if (statement.isNull(signatureIndex)) {
                            signature = null
                        } else {
                            signature = statement.getText(signatureIndex)
                        }
                        val account: String?
                        if (statement.isNull(accountIndex)) {
                            account = null
                        } else {
                            account = statement.getText(accountIndex)
                        }
                        val status: Int?
                        if (statement.isNull(statusIndex)) {
                            status = null
                        } else {
                            // Unlike kind 0, status here is nullable: NULL stays null and any
                            // other value is narrowed to Int.
                            status = statement.getLong(statusIndex).toInt()
                        }
                        val allowFriendAdd: Boolean?
                        val tmp = if (statement.isNull(allowFriendAddIndex)) {
                            null
                        } else {
                            statement.getLong(allowFriendAddIndex).toInt()
                        }
                        // Three-way mapping: NULL gives null, 0 gives false, and any other value
                        // such as 1 gives true; showOnlineStatus below follows the same rule.
                        if (tmp == null) {
                            allowFriendAdd = null
                        } else {
                            allowFriendAdd = tmp != 0
                        }
                        val showOnlineStatus: Boolean?
                        val tmp_1 = if (statement.isNull(showOnlineStatusIndex)) {
                            null
                        } else {
                            statement.getLong(showOnlineStatusIndex).toInt()
                        }
                        if (tmp_1 == null) {
                            showOnlineStatus = null
                        } else {
                            showOnlineStatus = tmp_1 != 0
                        }
                        val serverUpdatedAt: Long
                        // The two timestamps are read without null checks.
                        serverUpdatedAt = statement.getLong(serverUpdatedAtIndex)
                        val localUpdatedAt: Long
                        localUpdatedAt = statement.getLong(localUpdatedAtIndex)
                        // Positional arguments must follow LDUserProfileEntity's constructor
                        // order.
                        result.add(
                            LDUserProfileEntity(
                                userId,
                                nickname,
                                avatar,
                                signature,
                                account,
                                status,
                                allowFriendAdd,
                                showOnlineStatus,
                                serverUpdatedAt,
                                localUpdatedAt
                            )
                        )
                    }
                    // Returned as Any; callers cast it to a list of LDUserProfileEntity.
                    result
                }
            }
            // Here sql is not prepared; it is handed to the listener unchanged as the first
            // argument.
            5 -> {
                val listener = value as LDChatListener
                // Reading chatDispatcher forces LDChatEventCenter to initialize before the listener
                // runs. The value itself is discarded. For these kinds args holds message ids.
                LDChatEventCenter.chatDispatcher
                // The cast to List<String> is unchecked, so a list holding other types passes here
                // and fails only where an element is used as a String.
                listener.onMessagesDeleted(sql, args as List<String>)
                // Unit is returned so that the branch still yields a value for the Any result
                // type.
                Unit
            }
            else -> {
                // Every kind not matched above, including negative values and anything above 5,
                // lands here and reports the messages as received instead of deleted.
                val listener = value as LDChatListener
                // Same forced initialization of LDChatEventCenter as in kind 5, and the same
                // unchecked cast of args.
                LDChatEventCenter.chatDispatcher
                // onMessagesReceived gets the same sql string and args that onMessagesDeleted
                // would get in kind 5.
                listener.onMessagesReceived(sql, args as List<String>)
                Unit
            }
        }
    }
}
