/*
 * Provides a Kotlin builder scope for a single NotificationMessage: ids, names, timestamps, status
 * codes, an enum type and an optional group id. Every property forwards to the one wrapped
 * builder, so the scope keeps no state and a later assignment overwrites an earlier one. The enum
 * field can be reached two ways, as the typed notificationType and as its raw integer
 * notificationTypeValue, and both read and write the same field. Only groupId has a presence
 * check, hasGroupId, so an explicit 0 can be told apart from an unset group. _build turns the
 * builder into the immutable message.
 */
package com.altavio.solutions.model.netty.v2.protobuf.notification

import com.google.protobuf.kotlin.ProtoDslMarker

public object NotificationMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Notification.NotificationMessage.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Notification.NotificationMessage.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): Notification.NotificationMessage = _builder.build()

    /**
     * Like every other long here except groupId, this reads 0 when unset, and that cannot be told
     * apart from an explicit 0.
     */
    public var requestId: kotlin.Long
      @JvmName("getRequestId")
      get() = _builder.getRequestId()
      @JvmName("setRequestId")
      set(value) {
        _builder.setRequestId(value)
      }
    public fun clearRequestId() {
      _builder.clearRequestId()
    }

    /**
     * When the stored number matches no known constant, the getter returns UNRECOGNIZED instead of
     * failing; the builder rejects an assignment of UNRECOGNIZED itself with an exception, so
     * unknown numbers must be written through notificationTypeValue.
     */
    public var notificationType: Notification.NotificationType
      @JvmName("getNotificationType")
      get() = _builder.getNotificationType()
      @JvmName("setNotificationType")
      set(value) {
        _builder.setNotificationType(value)
      }
    /**
     * Resets the single shared field, so notificationTypeValue also reads 0 afterwards, and the
     * raw property needs no clear of its own.
     */
    public fun clearNotificationType() {
      _builder.clearNotificationType()
    }
    /**
     * Holds the raw enum number. For example, writing 99 when no constant has that number stores
     * 99 in the message, while notificationType reads UNRECOGNIZED.
     */
    public var notificationTypeValue: kotlin.Int
      @JvmName("getNotificationTypeValue")
      get() = _builder.getNotificationTypeValue()
      @JvmName("setNotificationTypeValue")
      set(value) {
        _builder.setNotificationTypeValue(value)
      }

    public var createdAt: kotlin.Long
      @JvmName("getCreatedAt")
      get() = _builder.getCreatedAt()
      @JvmName("setCreatedAt")
      set(value) {
        _builder.setCreatedAt(value)
      }
    public fun clearCreatedAt() {
      _builder.clearCreatedAt()
    }

    public var updatedAt: kotlin.Long
      @JvmName("getUpdatedAt")
      get() = _builder.getUpdatedAt()
      @JvmName("setUpdatedAt")
      set(value) {
        _builder.setUpdatedAt(value)
      }
    public fun clearUpdatedAt() {
      _builder.clearUpdatedAt()
    }

    public var sharerId: kotlin.Long
      @JvmName("getSharerId")
      get() = _builder.getSharerId()
      @JvmName("setSharerId")
      set(value) {
        _builder.setSharerId(value)
      }
    public fun clearSharerId() {
      _builder.clearSharerId()
    }

    public var sharerName: kotlin.String
      @JvmName("getSharerName")
      get() = _builder.getSharerName()
      @JvmName("setSharerName")
      set(value) {
        _builder.setSharerName(value)
      }
    public fun clearSharerName() {
      _builder.clearSharerName()
    }

    public var operatorId: kotlin.Long
      @JvmName("getOperatorId")
      get() = _builder.getOperatorId()
      @JvmName("setOperatorId")
      set(value) {
        _builder.setOperatorId(value)
      }
    public fun clearOperatorId() {
      _builder.clearOperatorId()
    }

    public var operatorName: kotlin.String
      @JvmName("getOperatorName")
      get() = _builder.getOperatorName()
      @JvmName("setOperatorName")
      set(value) {
        _builder.setOperatorName(value)
      }
    public fun clearOperatorName() {
      _builder.clearOperatorName()
    }

    /**
     * Unlike the other scalars, this field tracks presence, so assigning 0 still marks it as set.
     */
    public var groupId: kotlin.Long
      @JvmName("getGroupId")
      get() = _builder.getGroupId()
      @JvmName("setGroupId")
      set(value) {
        _builder.setGroupId(value)
      }
    /**
     * Removes the presence mark along with the value, so hasGroupId turns false and groupId reads
     * 0.
     */
    public fun clearGroupId() {
      _builder.clearGroupId()
    }
    /**
     * @return Whether the groupId field is set.
     */
    public fun hasGroupId(): kotlin.Boolean {
      // Returns true after any assignment, even of 0, and false when the field was never set or
      // after clearGroupId; the getter alone cannot tell these cases apart.
      return _builder.hasGroupId()
    }

    public var groupName: kotlin.String
      @JvmName("getGroupName")
      get() = _builder.getGroupName()
      @JvmName("setGroupName")
      set(value) {
        _builder.setGroupName(value)
      }
    public fun clearGroupName() {
      _builder.clearGroupName()
    }

    public var parentRequestId: kotlin.Long
      @JvmName("getParentRequestId")
      get() = _builder.getParentRequestId()
      @JvmName("setParentRequestId")
      set(value) {
        _builder.setParentRequestId(value)
      }
    public fun clearParentRequestId() {
      _builder.clearParentRequestId()
    }

    public var userId: kotlin.Long
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    public fun clearUserId() {
      _builder.clearUserId()
    }

    public var userName: kotlin.String
      @JvmName("getUserName")
      get() = _builder.getUserName()
      @JvmName("setUserName")
      set(value) {
        _builder.setUserName(value)
      }
    public fun clearUserName() {
      _builder.clearUserName()
    }

    public var status: kotlin.Long
      @JvmName("getStatus")
      get() = _builder.getStatus()
      @JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }
    public fun clearStatus() {
      _builder.clearStatus()
    }

    public var sceneCode: kotlin.Long
      @JvmName("getSceneCode")
      get() = _builder.getSceneCode()
      @JvmName("setSceneCode")
      set(value) {
        _builder.setSceneCode(value)
      }
    public fun clearSceneCode() {
      _builder.clearSceneCode()
    }

    public var seq: kotlin.Long
      @JvmName("getSeq")
      get() = _builder.getSeq()
      @JvmName("setSeq")
      set(value) {
        _builder.setSeq(value)
      }
    public fun clearSeq() {
      _builder.clearSeq()
    }
  }
}
