package com.altavio.solutions.model.netty.v2.protobuf

/**
 * Starts from an empty builder, so any field the block leaves alone keeps its proto default, and
 * payloadCase stays at PAYLOAD_NOT_SET if no payload member is assigned.
 */
@JvmName("_initializeiMMessage")
public inline fun iMMessage(block: IMMessageKt.Dsl.() -> Unit): IMProtocol.IMMessage =
  IMMessageKt.Dsl._create(IMProtocol.IMMessage.newBuilder()).apply { block() }._build()
public object IMMessageKt {
  // Because of the DSL marker, code inside a nested message block cannot silently call this outer
  // Dsl's setters; reaching an outer field needs an explicit labelled receiver.
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: IMProtocol.IMMessage.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to get a Dsl, and every write goes
     * straight into the builder passed here.
     */
    public companion object {
      /**
       * PublishedApi lets the public inline functions call this internal member once inlined;
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: IMProtocol.IMMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * build() takes a snapshot as an immutable message, so later writes to the same builder never
     * change a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): IMProtocol.IMMessage = _builder.build()

     /**
      * Never returns null: an unset field reads as the type's default instance. Check
      * hasAnonymousSessionRequest, or use AnonymousSessionRequestOrNull, to tell unset from empty;
      * the same holds for every message getter below.
      */
     public var AnonymousSessionRequest: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymousSession
      @JvmName("getAnonymousSessionRequest")
      get() = _builder.anonymousSessionRequest
      @JvmName("setAnonymousSessionRequest")
      set(value) {
        _builder.anonymousSessionRequest = value
      }
    /**
     * After clearing, the getter returns the default instance again and hasAnonymousSessionRequest
     * reports false.
     */
    public fun clearAnonymousSessionRequest() {
      _builder.clearAnonymousSessionRequest()
    }
    /**
     * @return Whether the anonymousSessionRequest field is set.
     */
    public fun hasAnonymousSessionRequest(): kotlin.Boolean {
      return _builder.hasAnonymousSessionRequest()
    }
    /**
     * Null exactly when hasAnonymousSessionRequest is false; every ...OrNull property below
     * follows the same rule.
     */
    public val AnonymousSessionRequestOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymousSession?
      get() = _builder.getAnonymousSessionRequestOrNull()

     public var AnonymousSessionResponse: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymouseSessionResponse
      @JvmName("getAnonymousSessionResponse")
      get() = _builder.anonymousSessionResponse
      @JvmName("setAnonymousSessionResponse")
      set(value) {
        _builder.anonymousSessionResponse = value
      }
    public fun clearAnonymousSessionResponse() {
      _builder.clearAnonymousSessionResponse()
    }
    /**
     * @return Whether the anonymousSessionResponse field is set.
     */
    public fun hasAnonymousSessionResponse(): kotlin.Boolean {
      return _builder.hasAnonymousSessionResponse()
    }
    public val AnonymousSessionResponseOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymouseSessionResponse?
      get() = _builder.getAnonymousSessionResponseOrNull()

     public var LoginRequest: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginRequest
      @JvmName("getLoginRequest")
      get() = _builder.loginRequest
      @JvmName("setLoginRequest")
      set(value) {
        _builder.loginRequest = value
      }
    public fun clearLoginRequest() {
      _builder.clearLoginRequest()
    }
    /**
     * @return Whether the loginRequest field is set.
     */
    public fun hasLoginRequest(): kotlin.Boolean {
      return _builder.hasLoginRequest()
    }
    public val LoginRequestOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginRequest?
      get() = _builder.getLoginRequestOrNull()

     public var LoginResponse: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginResponse
      @JvmName("getLoginResponse")
      get() = _builder.loginResponse
      @JvmName("setLoginResponse")
      set(value) {
        _builder.loginResponse = value
      }
    public fun clearLoginResponse() {
      _builder.clearLoginResponse()
    }
    /**
     * @return Whether the loginResponse field is set.
     */
    public fun hasLoginResponse(): kotlin.Boolean {
      return _builder.hasLoginResponse()
    }
    public val LoginResponseOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginResponse?
      get() = _builder.getLoginResponseOrNull()

     public var LogoutRequest: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutRequest
      @JvmName("getLogoutRequest")
      get() = _builder.logoutRequest
      @JvmName("setLogoutRequest")
      set(value) {
        _builder.logoutRequest = value
      }
    public fun clearLogoutRequest() {
      _builder.clearLogoutRequest()
    }
    /**
     * @return Whether the logoutRequest field is set.
     */
    public fun hasLogoutRequest(): kotlin.Boolean {
      return _builder.hasLogoutRequest()
    }
    public val LogoutRequestOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutRequest?
      get() = _builder.getLogoutRequestOrNull()

     public var LogoutResponse: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutResponse
      @JvmName("getLogoutResponse")
      get() = _builder.logoutResponse
      @JvmName("setLogoutResponse")
      set(value) {
        _builder.logoutResponse = value
      }
    public fun clearLogoutResponse() {
      _builder.clearLogoutResponse()
    }
    /**
     * @return Whether the logoutResponse field is set.
     */
    public fun hasLogoutResponse(): kotlin.Boolean {
      return _builder.hasLogoutResponse()
    }
    public val LogoutResponseOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutResponse?
      get() = _builder.getLogoutResponseOrNull()

     public var ChatMessage: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage
      @JvmName("getChatMessage")
      get() = _builder.chatMessage
      @JvmName("setChatMessage")
      set(value) {
        _builder.chatMessage = value
      }
    public fun clearChatMessage() {
      _builder.clearChatMessage()
    }
    /**
     * @return Whether the chatMessage field is set.
     */
    public fun hasChatMessage(): kotlin.Boolean {
      return _builder.hasChatMessage()
    }
    public val ChatMessageOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage?
      get() = _builder.getChatMessageOrNull()

     public var ChatCommand: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand
      @JvmName("getChatCommand")
      get() = _builder.chatCommand
      @JvmName("setChatCommand")
      set(value) {
        _builder.chatCommand = value
      }
    public fun clearChatCommand() {
      _builder.clearChatCommand()
    }
    /**
     * @return Whether the chatCommand field is set.
     */
    public fun hasChatCommand(): kotlin.Boolean {
      return _builder.hasChatCommand()
    }
    public val ChatCommandOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand?
      get() = _builder.getChatCommandOrNull()

     public var ReadState: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState
      @JvmName("getReadState")
      get() = _builder.readState
      @JvmName("setReadState")
      set(value) {
        _builder.readState = value
      }
    public fun clearReadState() {
      _builder.clearReadState()
    }
    /**
     * @return Whether the readState field is set.
     */
    public fun hasReadState(): kotlin.Boolean {
      return _builder.hasReadState()
    }
    public val ReadStateOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState?
      get() = _builder.getReadStateOrNull()

     public var MessageAck: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck
      @JvmName("getMessageAck")
      get() = _builder.messageAck
      @JvmName("setMessageAck")
      set(value) {
        _builder.messageAck = value
      }
    public fun clearMessageAck() {
      _builder.clearMessageAck()
    }
    /**
     * @return Whether the messageAck field is set.
     */
    public fun hasMessageAck(): kotlin.Boolean {
      return _builder.hasMessageAck()
    }
    public val MessageAckOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck?
      get() = _builder.getMessageAckOrNull()

     public var DeliveryState: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.DeliveryState
      @JvmName("getDeliveryState")
      get() = _builder.deliveryState
      @JvmName("setDeliveryState")
      set(value) {
        _builder.deliveryState = value
      }
    public fun clearDeliveryState() {
      _builder.clearDeliveryState()
    }
    /**
     * @return Whether the deliveryState field is set.
     */
    public fun hasDeliveryState(): kotlin.Boolean {
      return _builder.hasDeliveryState()
    }
    public val DeliveryStateOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.DeliveryState?
      get() = _builder.getDeliveryStateOrNull()

     public var HistoryMessages: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages
      @JvmName("getHistoryMessages")
      get() = _builder.historyMessages
      @JvmName("setHistoryMessages")
      set(value) {
        _builder.historyMessages = value
      }
    public fun clearHistoryMessages() {
      _builder.clearHistoryMessages()
    }
    /**
     * @return Whether the historyMessages field is set.
     */
    public fun hasHistoryMessages(): kotlin.Boolean {
      return _builder.hasHistoryMessages()
    }
    public val HistoryMessagesOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages?
      get() = _builder.getHistoryMessagesOrNull()

     public var RevokeMessage: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage
      @JvmName("getRevokeMessage")
      get() = _builder.revokeMessage
      @JvmName("setRevokeMessage")
      set(value) {
        _builder.revokeMessage = value
      }
    public fun clearRevokeMessage() {
      _builder.clearRevokeMessage()
    }
    /**
     * @return Whether the revokeMessage field is set.
     */
    public fun hasRevokeMessage(): kotlin.Boolean {
      return _builder.hasRevokeMessage()
    }
    public val RevokeMessageOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage?
      get() = _builder.getRevokeMessageOrNull()

     public var HistoryCommands: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryCommands
      @JvmName("getHistoryCommands")
      get() = _builder.historyCommands
      @JvmName("setHistoryCommands")
      set(value) {
        _builder.historyCommands = value
      }
    public fun clearHistoryCommands() {
      _builder.clearHistoryCommands()
    }
    /**
     * @return Whether the historyCommands field is set.
     */
    public fun hasHistoryCommands(): kotlin.Boolean {
      return _builder.hasHistoryCommands()
    }
    public val HistoryCommandsOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryCommands?
      get() = _builder.getHistoryCommandsOrNull()

     public var Notification: com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.NotificationMessage
      @JvmName("getNotification")
      get() = _builder.notification
      @JvmName("setNotification")
      set(value) {
        _builder.notification = value
      }
    public fun clearNotification() {
      _builder.clearNotification()
    }
    /**
     * @return Whether the notification field is set.
     */
    public fun hasNotification(): kotlin.Boolean {
      return _builder.hasNotification()
    }
    public val NotificationOrNull: com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.NotificationMessage?
      get() = _builder.getNotificationOrNull()

     public var HistoryNotifications: com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.HistoryNotifications
      @JvmName("getHistoryNotifications")
      get() = _builder.historyNotifications
      @JvmName("setHistoryNotifications")
      set(value) {
        _builder.historyNotifications = value
      }
    public fun clearHistoryNotifications() {
      _builder.clearHistoryNotifications()
    }
    /**
     * @return Whether the historyNotifications field is set.
     */
    public fun hasHistoryNotifications(): kotlin.Boolean {
      return _builder.hasHistoryNotifications()
    }
    public val HistoryNotificationsOrNull: com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.HistoryNotifications?
      get() = _builder.getHistoryNotificationsOrNull()

     public var UserOnlineStatus: com.altavio.solutions.model.netty.v2.protobuf.online.Online.UserOnlineStatusMessage
      @JvmName("getUserOnlineStatus")
      get() = _builder.userOnlineStatus
      @JvmName("setUserOnlineStatus")
      set(value) {
        _builder.userOnlineStatus = value
      }
    public fun clearUserOnlineStatus() {
      _builder.clearUserOnlineStatus()
    }
    /**
     * @return Whether the userOnlineStatus field is set.
     */
    public fun hasUserOnlineStatus(): kotlin.Boolean {
      return _builder.hasUserOnlineStatus()
    }
    public val UserOnlineStatusOrNull: com.altavio.solutions.model.netty.v2.protobuf.online.Online.UserOnlineStatusMessage?
      get() = _builder.getUserOnlineStatusOrNull()
    /**
     * Tells which member of the payload oneof is set. Assigning one member clears the one set
     * before, and reading a member that is not the current case gives its default instance, not a
     * value written earlier.
     */
    public val payloadCase: IMProtocol.IMMessage.PayloadCase
      @JvmName("getPayloadCase")
      get() = _builder.getPayloadCase()

    /**
     * Removes whichever payload member is set and leaves the case with no member set; fields
     * outside the payload oneof keep their values.
     */
    public fun clearPayload() {
      _builder.clearPayload()
    }

     /**
      * An unset Header reads as a default Header rather than null, so check hasHeader before
      * relying on its contents.
      */
     public var Header: IMProtocol.Header
      @JvmName("getHeader")
      get() = _builder.header
      @JvmName("setHeader")
      set(value) {
        _builder.header = value
      }
    public fun clearHeader() {
      _builder.clearHeader()
    }
    /**
     * @return Whether the header field is set.
     */
    public fun hasHeader(): kotlin.Boolean {
      return _builder.hasHeader()
    }
    public val HeaderOrNull: IMProtocol.Header?
      get() = _builder.getHeaderOrNull()
  }
}
/**
 * Works on a builder made from this message, so the receiver is left unchanged and the block's
 * writes reach only the returned copy; an empty block yields a message equal to the original.
 */
@kotlin.jvm.JvmSynthetic
public inline fun IMProtocol.IMMessage.copy(block: IMMessageKt.Dsl.() -> Unit): IMProtocol.IMMessage =
  IMMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Declared on IMMessageOrBuilder so the same check works on a built message and on a builder still
 * being filled; the Dsl's ...OrNull properties rely on these.
 */
public inline fun IMProtocol.IMMessageOrBuilder.getAnonymousSessionRequestOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymousSession?
  = if (hasAnonymousSessionRequest()) getAnonymousSessionRequest() else null

public inline fun IMProtocol.IMMessageOrBuilder.getAnonymousSessionResponseOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymouseSessionResponse?
  = if (hasAnonymousSessionResponse()) getAnonymousSessionResponse() else null

public inline fun IMProtocol.IMMessageOrBuilder.getLoginRequestOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginRequest?
  = if (hasLoginRequest()) getLoginRequest() else null

public inline fun IMProtocol.IMMessageOrBuilder.getLoginResponseOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginResponse?
  = if (hasLoginResponse()) getLoginResponse() else null

public inline fun IMProtocol.IMMessageOrBuilder.getLogoutRequestOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutRequest?
  = if (hasLogoutRequest()) getLogoutRequest() else null

public inline fun IMProtocol.IMMessageOrBuilder.getLogoutResponseOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutResponse?
  = if (hasLogoutResponse()) getLogoutResponse() else null

public inline fun IMProtocol.IMMessageOrBuilder.getChatMessageOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage?
  = if (hasChatMessage()) getChatMessage() else null

public inline fun IMProtocol.IMMessageOrBuilder.getChatCommandOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand?
  = if (hasChatCommand()) getChatCommand() else null

public inline fun IMProtocol.IMMessageOrBuilder.getReadStateOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState?
  = if (hasReadState()) getReadState() else null

public inline fun IMProtocol.IMMessageOrBuilder.getMessageAckOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck?
  = if (hasMessageAck()) getMessageAck() else null

public inline fun IMProtocol.IMMessageOrBuilder.getDeliveryStateOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.DeliveryState?
  = if (hasDeliveryState()) getDeliveryState() else null

public inline fun IMProtocol.IMMessageOrBuilder.getHistoryMessagesOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages?
  = if (hasHistoryMessages()) getHistoryMessages() else null

public inline fun IMProtocol.IMMessageOrBuilder.getRevokeMessageOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage?
  = if (hasRevokeMessage()) getRevokeMessage() else null

public inline fun IMProtocol.IMMessageOrBuilder.getHistoryCommandsOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryCommands?
  = if (hasHistoryCommands()) getHistoryCommands() else null

public inline fun IMProtocol.IMMessageOrBuilder.getNotificationOrNull(): com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.NotificationMessage?
  = if (hasNotification()) getNotification() else null

public inline fun IMProtocol.IMMessageOrBuilder.getHistoryNotificationsOrNull(): com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.HistoryNotifications?
  = if (hasHistoryNotifications()) getHistoryNotifications() else null

public inline fun IMProtocol.IMMessageOrBuilder.getUserOnlineStatusOrNull(): com.altavio.solutions.model.netty.v2.protobuf.online.Online.UserOnlineStatusMessage?
  = if (hasUserOnlineStatus()) getUserOnlineStatus() else null

public inline fun IMProtocol.IMMessageOrBuilder.getHeaderOrNull(): IMProtocol.Header?
  = if (hasHeader()) getHeader() else null
