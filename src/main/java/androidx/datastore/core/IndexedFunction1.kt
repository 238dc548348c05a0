package androidx.datastore.core

import androidx.datastore.preferences.core.Preferences
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.altavio.solutions.model.netty.v2.protobuf.notification.Notification
import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.impl.chat.runtime.LDProtoCommandEventManager
import com.talrorel.core.impl.chat.runtime.LDProtoMessageEventManager
import com.talrorel.core.impl.chat.runtime.LDProtoStateEventManager
import com.talrorel.core.impl.contact.runtime.LDProtoNotificationEventManager
import com.talrorel.core.impl.network.model.notification.LDNotificationMessage
import com.talrorel.core.impl.storage.message.db.entity.LDUserProfileEntity
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow
import com.talrorel.core.impl.storage.message.models.LDNotificationRow
import com.talrorel.core.impl.storage.message.models.mapFriendRelationRow

import java.io.File

import kotlinx.serialization.KSerializer

// One class for many single-argument lambdas; the index selects the body.
class IndexedFunction1(val index: Int) : (Any?) -> Any? {
  /**
   * Each index expects its own input type; a mismatched input throws ClassCastException from the
   * cast.
   */
  override fun invoke(input: Any?): Any? {
    return when (index) {
      0 -> {
        val file = input as File
        // The canonical path resolves ".." segments and symbolic links, so different spellings of
        // one file give the same path string.
        val absolutePath = file.canonicalFile.absolutePath
        SingleProcessCoordinator(absolutePath)
      }

      1 -> {
        val entry = input as Map.Entry<*, *>
        val entryValue = entry.value
        // A ByteArray's toString shows only its identity, so the bytes are joined instead, e.g.
        // [1, 2] becomes "1, 2".
        val value = if (entryValue is ByteArray) entryValue.joinToString(", ") else entry.value.toString()
        "  " + (entry.key as Preferences.Key<*>).name + " = " + value
      }

      2 -> {
        val statement = input as SQLiteStatement
        // Returns whether the step produced a row.
        statement.step()
      }

      3 -> {
        val statement = input as SQLiteStatement
        buildSet {
          while (statement.step()) {
            // Column 0 is read as a Long and narrowed to Int, so values outside the Int range wrap
            // around. The set drops duplicate values.
            add(statement.getLong(0).toInt())
          }
        }
      }

      4 -> {
        input as SupportSQLiteDatabase
        null
      }

      5 -> {
        val statement = input as SupportSQLiteStatement
        statement.K()
      }

      6 -> {
        val statement = input as SupportSQLiteStatement
        statement.e1()
      }

      7 -> {
        val statement = input as SupportSQLiteStatement
        statement.execute()
        Unit
      }

      8 -> {
        @Suppress("UNCHECKED_CAST")
        val elementSerializers = input as List<KSerializer<Any?>>
        MutableStateFlowSerializer(elementSerializers.first())
      }

      9 -> {
        @Suppress("UNCHECKED_CAST")
        val argSerializers = input as List<KSerializer<Any?>>
        SparseArraySerializer(argSerializers.first())
      }

      10 -> {
        Unit
      }

      11 -> {
        Unit
      }

      12 -> {
        LDProtoCommandEventManager.started.set(false)
        Unit
      }

      13 -> {
        LDProtoCommandEventManager.started.set(false)
        Unit
      }

      14 -> {
        LDProtoMessageEventManager.started.set(false)
        Unit
      }

      15 -> {
        LDProtoMessageEventManager.started.set(false)
        Unit
      }

      16 -> {
        LDProtoStateEventManager.started.set(false)
        Unit
      }

      17 -> {
        val row = input as LDNotificationRow
        sequenceOf(row.userId, row.operatorId, row.sharerId)
      }

      18 -> {
        val text = input as String?
        val trimmed = text?.trim()
        // Null, empty and whitespace-only text all give null; " ab " gives "ab".
        if (trimmed != null && !trimmed.isBlank()) trimmed else null
      }

      19 -> {
        val row = input as LDFriendRelationRow
        row.friendId.trim()
      }

      20 -> {
        val message = input as LDNotificationMessage
        sequenceOf(message.userId, message.operatorId, message.sharerId)
      }

      21 -> {
        val text = input as String?
        val trimmed = text?.trim()
        if (trimmed != null && !trimmed.isBlank()) trimmed else null
      }

      22 -> {
        val row = input as LDFriendRelationRow
        mapFriendRelationRow(row)
      }

      23 -> {
        val row = input as LDFriendRelationRow
        mapFriendRelationRow(row)
      }

      24 -> {
        val entity = input as LDUserProfileEntity
        entity.userId.trim()
      }

      25 -> {
        val profile = input as LDUserProfile
        val userId = profile.userId.trim()
        // Blank ids give null, so profiles without a usable id are dropped here.
        if (!userId.isBlank()) Pair(userId, profile) else null
      }

      26 -> {
        val pair = input as Pair<*, *>
        // Throws ClassCastException when the first element is not a String.
        pair.first as String
      }

      27 -> {
        LDProtoNotificationEventManager.started.set(false)
        Unit
      }

      28 -> {
        LDProtoNotificationEventManager.started.set(false)
        Unit
      }

      else -> {
        val message = input as Notification.NotificationMessage
        // Non-positive ids count as absent.
        val userId = message.userId
        // For example, 42 becomes "42", while 0 and -5 become null.
        val userIdText = if (userId > 0L) userId.toString() else null
        val operatorId = message.operatorId
        val operatorIdText = if (operatorId > 0L) operatorId.toString() else null
        sequenceOf(userIdText, operatorIdText)
      }
    }
  }
}
