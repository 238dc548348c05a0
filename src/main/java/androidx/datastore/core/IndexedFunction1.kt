/*
 * Packs many single-argument callbacks into one class that picks a body by integer index. Some
 * bodies ignore the input and reset atomic flags on event-manager singletons. Others take ids from
 * notification rows, messages, friend relations and profiles, trimming them and turning blank or
 * non-positive values into null. Any index outside 10 to 28 expects a protobuf
 * NotificationMessage.
 */
package androidx.datastore.core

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
import com.talrorel.core.impl.storage.message.models.toFriendProfile

// One class for many single-argument lambdas; the index selects the body.
class IndexedFunction1(val index: Int) : (Any?) -> Any? {
  /**
   * Indexes 10 to 16, 27 and 28 ignore input entirely; the rest cast it, and a wrong type throws
   * ClassCastException.
   */
  override fun invoke(input: Any?): Any? {
    return when (index) {
      10 -> {
        Unit
      }

      11 -> {
        Unit
      }

      12 -> {
        // Indexes 12 and 13 have identical bodies, as do 14 and 15, and 27 and 28.
        LDProtoCommandEventManager.initialized.set(false)
        Unit
      }

      13 -> {
        LDProtoCommandEventManager.initialized.set(false)
        Unit
      }

      14 -> {
        LDProtoMessageEventManager.initialized.set(false)
        Unit
      }

      15 -> {
        LDProtoMessageEventManager.initialized.set(false)
        Unit
      }

      16 -> {
        LDProtoStateEventManager.started.set(false)
        Unit
      }

      17 -> {
        val row = input as LDNotificationRow
        // The three ids come out in this fixed order as a lazy sequence; nothing here removes
        // nulls or blanks.
        sequenceOf(row.userId, row.operatorId, row.sharerId)
      }

      18 -> {
        val text = input as String?
        val trimmed = text?.trim()
        // Example: "  42 " gives "42", while null, "" or "   " give null.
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
        row.toFriendProfile()
      }

      23 -> {
        val row = input as LDFriendRelationRow
        row.toFriendProfile()
      }

      24 -> {
        val entity = input as LDUserProfileEntity
        entity.userId.trim()
      }

      25 -> {
        val profile = input as LDUserProfile
        val userId = profile.userId.trim()
        // Example: userId " u1 " gives Pair("u1", profile); a blank id gives null, so the profile
        // is dropped. Index 26 reads the key back from such a pair.
        if (!userId.isBlank()) Pair(userId, profile) else null
      }

      26 -> {
        val pair = input as Pair<*, *>
        pair.first as String
      }

      27 -> {
        LDProtoNotificationEventManager.initialized.set(false)
        Unit
      }

      28 -> {
        LDProtoNotificationEventManager.initialized.set(false)
        Unit
      }

      else -> {
        val message = input as Notification.NotificationMessage
        // Non-positive ids count as absent.
        val userId = message.userId
        // Ids of zero or below become null, for example 0 gives null and 7 gives "7".
        val userIdText = if (userId > 0L) userId.toString() else null
        val operatorId = message.operatorId
        val operatorIdText = if (operatorId > 0L) operatorId.toString() else null
        sequenceOf(userIdText, operatorIdText)
      }
    }
  }
}
