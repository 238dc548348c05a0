/*
 * Builds IMProtocol.IMMessage values through a block: iMMessage wraps a fresh builder, copy wraps
 * toBuilder() of an existing message, and both run the block against Dsl and then call _build. Dsl
 * sends every property, has, clear and OrNull member to that one builder, so assignments in the
 * block land there in order and a later one overwrites an earlier one. The body members share one
 * protobuf oneof that bodyCase reports and clearBody empties. The OrNull extension functions at
 * the end are declared on IMMessageOrBuilder, so the same null-when-unset reads serve built
 * messages and the builder that Dsl wraps.
 */
package com.altavio.solutions.model.netty.v2.protobuf

/**
 * Starts from an empty builder, so any field the block leaves alone keeps its proto default, and
 * bodyCase stays at BODY_NOT_SET if no body member is assigned.
 */
@JvmName("_initializeiMMessage")
public inline fun iMMessage(block: IMMessageKt.Dsl.() -> Unit): IMProtocol.IMMessage =
  IMMessageKt.Dsl._create(IMProtocol.IMMessage.newBuilder()).apply { block() }._build()
/**
 * Holds only the Dsl class; iMMessage and copy reach it through IMMessageKt.Dsl._create.
 */
object IMMessageKt {
  // The constructor is private, so a Dsl exists only around a builder handed to _create, and edits
  // made in the block mutate that builder directly.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.IMMessage.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline functions iMMessage and copy call this internal
       * factory from the code inlined at their call sites.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.IMMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the builder into an immutable IMMessage; changes made through the Dsl after this call
     * do not reach the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.IMMessage = _builder.build()
    /**
     * Reading header when it was never set gives the Header default instance, not null, so code
     * that must tell the two apart uses hasHeader or headerOrNull.
     */
    var header: com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.Header
      @JvmName("getHeader")
      get() = _builder.getHeader()
      @JvmName("setHeader")
      set(value) {
        // Stores the given Header whole; to change one of its fields, assign a new one, for
        // example header = header.copy { status = 1 }.
        _builder.setHeader(value)
      }
    /**
     * Afterwards hasHeader returns false and headerOrNull returns null until header is assigned
     * again.
     */
    fun clearHeader() {
      _builder.clearHeader()
    }
    /**
     * @return Whether the header field is set.
     */
    fun hasHeader(): kotlin.Boolean {
      return _builder.hasHeader()
    }
    /**
     * Null exactly when hasHeader is false; every ...OrNull property below follows the
     * same rule.
     */
    val headerOrNull: com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.Header?
      get() = _builder.getHeaderOrNull()

    /**
     * Unlike the message-typed members, heartbeat has no OrNull property; hasHeartbeat is the only
     * way to tell an unset value from a set one equal to the default.
     */
    var heartbeat: kotlin.String
      @JvmName("getHeartbeat")
      get() = _builder.getHeartbeat()
      @JvmName("setHeartbeat")
      set(value) {
        // The parameter has Kotlin's non-null String type, so null cannot reach the builder
        // through this setter.
        _builder.setHeartbeat(value)
      }
    fun clearHeartbeat() {
      _builder.clearHeartbeat()
    }
    /**
     * @return Whether the heartbeat field is set.
     */
    fun hasHeartbeat(): kotlin.Boolean {
      return _builder.hasHeartbeat()
    }

    /**
     * While hasAnonymousSessionRequest is false, this getter returns the default AnonymousSession;
     * anonymousSessionRequestOrNull gives null in that case instead.
     */
    var anonymousSessionRequest: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymousSession
      @JvmName("getAnonymousSessionRequest")
      get() = _builder.getAnonymousSessionRequest()
      @JvmName("setAnonymousSessionRequest")
      set(value) {
        // Goes straight to the builder's setter, replacing any anonymousSessionRequest assigned
        // earlier in the block.
        _builder.setAnonymousSessionRequest(value)
      }
    fun clearAnonymousSessionRequest() {
      _builder.clearAnonymousSessionRequest()
    }
    /**
     * @return Whether the anonymousSessionRequest field is set.
     */
    fun hasAnonymousSessionRequest(): kotlin.Boolean {
      return _builder.hasAnonymousSessionRequest()
    }
    /**
     * Delegates to getAnonymousSessionRequestOrNull below on the builder, so it reflects
     * assignments made earlier in the same block.
     */
    val anonymousSessionRequestOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymousSession?
      get() = _builder.getAnonymousSessionRequestOrNull()

    /**
     * Read while unset, this returns the type's default instance; hasAnonymousSessionResponse
     * separates that case from a response that was really assigned.
     */
    var anonymousSessionResponse: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymouseSessionResponse
      @JvmName("getAnonymousSessionResponse")
      get() = _builder.getAnonymousSessionResponse()
      @JvmName("setAnonymousSessionResponse")
      set(value) {
        _builder.setAnonymousSessionResponse(value)
      }
    /**
     * Resets this field only; the per-field clear methods each target one member, unlike
     * clearBody.
     */
    fun clearAnonymousSessionResponse() {
      _builder.clearAnonymousSessionResponse()
    }
    /**
     * @return Whether the anonymousSessionResponse field is set.
     */
    fun hasAnonymousSessionResponse(): kotlin.Boolean {
      return _builder.hasAnonymousSessionResponse()
    }
    /**
     * Null when hasAnonymousSessionResponse is false, so callers can branch with ?. or ?: instead
     * of comparing against a default instance.
     */
    val anonymousSessionResponseOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymouseSessionResponse?
      get() = _builder.getAnonymousSessionResponseOrNull()

    /**
     * Example: after loginRequest = r, hasLoginRequest() is true and loginRequestOrNull equals r
     * until this field is cleared or replaced.
     */
    var loginRequest: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginRequest
      @JvmName("getLoginRequest")
      get() = _builder.getLoginRequest()
      @JvmName("setLoginRequest")
      set(value) {
        _builder.setLoginRequest(value)
      }
    /**
     * Leaves loginRequest reading as the default instance and loginRequestOrNull as null.
     */
    fun clearLoginRequest() {
      _builder.clearLoginRequest()
    }
    /**
     * @return Whether the loginRequest field is set.
     */
    fun hasLoginRequest(): kotlin.Boolean {
      return _builder.hasLoginRequest()
    }
    val loginRequestOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginRequest?
      get() = _builder.getLoginRequestOrNull()

    /**
     * Unset reads give the default LoginResponse, so check hasLoginResponse first when a missing
     * response must be detected.
     */
    var loginResponse: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginResponse
      @JvmName("getLoginResponse")
      get() = _builder.getLoginResponse()
      @JvmName("setLoginResponse")
      set(value) {
        _builder.setLoginResponse(value)
      }
    /**
     * Takes effect on the builder at once, so a later hasLoginResponse() in the same block returns
     * false.
     */
    fun clearLoginResponse() {
      _builder.clearLoginResponse()
    }
    /**
     * @return Whether the loginResponse field is set.
     */
    fun hasLoginResponse(): kotlin.Boolean {
      return _builder.hasLoginResponse()
    }
    val loginResponseOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginResponse?
      get() = _builder.getLoginResponseOrNull()

    /**
     * Assigning replaces the whole previous logoutRequest; fields of the old value are not merged
     * into the new one.
     */
    var logoutRequest: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutRequest
      @JvmName("getLogoutRequest")
      get() = _builder.getLogoutRequest()
      @JvmName("setLogoutRequest")
      set(value) {
        _builder.setLogoutRequest(value)
      }
    /**
     * The Dsl offers no partial clear for this field; clearing drops the entire LogoutRequest.
     */
    fun clearLogoutRequest() {
      _builder.clearLogoutRequest()
    }
    /**
     * @return Whether the logoutRequest field is set.
     */
    fun hasLogoutRequest(): kotlin.Boolean {
      return _builder.hasLogoutRequest()
    }
    val logoutRequestOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutRequest?
      get() = _builder.getLogoutRequestOrNull()

    /**
     * Reading through this property never yields null; use logoutResponseOrNull when absence
     * matters.
     */
    var logoutResponse: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutResponse
      @JvmName("getLogoutResponse")
      get() = _builder.getLogoutResponse()
      @JvmName("setLogoutResponse")
      set(value) {
        _builder.setLogoutResponse(value)
      }
    fun clearLogoutResponse() {
      _builder.clearLogoutResponse()
    }
    /**
     * @return Whether the logoutResponse field is set.
     */
    fun hasLogoutResponse(): kotlin.Boolean {
      return _builder.hasLogoutResponse()
    }
    val logoutResponseOrNull: com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutResponse?
      get() = _builder.getLogoutResponseOrNull()

    /**
     * Under copy, this starts as the original message's chat command; under iMMessage, it starts
     * as the default instance until assigned.
     */
    var chatCommand: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand
      @JvmName("getChatCommand")
      get() = _builder.getChatCommand()
      @JvmName("setChatCommand")
      set(value) {
        _builder.setChatCommand(value)
      }
    /**
     * Inside copy, clearing removes the chat command only from the new message; the message copy
     * was called on keeps it.
     */
    fun clearChatCommand() {
      _builder.clearChatCommand()
    }
    /**
     * @return Whether the chatCommand field is set.
     */
    fun hasChatCommand(): kotlin.Boolean {
      return _builder.hasChatCommand()
    }
    /**
     * Null-safe read: chatCommandOrNull?.let { ... } runs only when a chat command is present on
     * the builder.
     */
    val chatCommandOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand?
      get() = _builder.getChatCommandOrNull()

    /**
     * Example: copy { chatMessage = m } returns a message holding m, while the receiver still
     * holds its old chat message.
     */
    var chatMessage: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage
      @JvmName("getChatMessage")
      get() = _builder.getChatMessage()
      @JvmName("setChatMessage")
      set(value) {
        _builder.setChatMessage(value)
      }
    fun clearChatMessage() {
      _builder.clearChatMessage()
    }
    /**
     * @return Whether the chatMessage field is set.
     */
    fun hasChatMessage(): kotlin.Boolean {
      return _builder.hasChatMessage()
    }
    val chatMessageOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage?
      get() = _builder.getChatMessageOrNull()

    /**
     * As with the other message-typed members, a messageAck that was never set reads as
     * Chat.MessageAck's default instance.
     */
    var messageAck: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck
      @JvmName("getMessageAck")
      get() = _builder.getMessageAck()
      @JvmName("setMessageAck")
      set(value) {
        _builder.setMessageAck(value)
      }
    /**
     * A later hasMessageAck() in the same block returns false after this call.
     */
    fun clearMessageAck() {
      _builder.clearMessageAck()
    }
    /**
     * @return Whether the messageAck field is set.
     */
    fun hasMessageAck(): kotlin.Boolean {
      return _builder.hasMessageAck()
    }
    val messageAckOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck?
      get() = _builder.getMessageAckOrNull()

    /**
     * Assigning a ReadState sets hasReadState() to true on the builder right away, before _build
     * runs.
     */
    var readState: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState
      @JvmName("getReadState")
      get() = _builder.getReadState()
      @JvmName("setReadState")
      set(value) {
        _builder.setReadState(value)
      }
    fun clearReadState() {
      _builder.clearReadState()
    }
    /**
     * @return Whether the readState field is set.
     */
    fun hasReadState(): kotlin.Boolean {
      return _builder.hasReadState()
    }
    /**
     * Reads the builder's current value, so it shows the result of any readState assignment made
     * earlier in the block.
     */
    val readStateOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState?
      get() = _builder.getReadStateOrNull()

    /**
     * Returns the stored DeliveryState or, when unset, its default instance; hasDeliveryState
     * tells the two apart.
     */
    var deliveryState: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.DeliveryState
      @JvmName("getDeliveryState")
      get() = _builder.getDeliveryState()
      @JvmName("setDeliveryState")
      set(value) {
        _builder.setDeliveryState(value)
      }
    fun clearDeliveryState() {
      _builder.clearDeliveryState()
    }
    /**
     * @return Whether the deliveryState field is set.
     */
    fun hasDeliveryState(): kotlin.Boolean {
      return _builder.hasDeliveryState()
    }
    val deliveryStateOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.DeliveryState?
      get() = _builder.getDeliveryStateOrNull()

    /**
     * Replaces any revokeMessage already on the builder, including one inherited from the receiver
     * of copy.
     */
    var revokeMessage: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage
      @JvmName("getRevokeMessage")
      get() = _builder.getRevokeMessage()
      @JvmName("setRevokeMessage")
      set(value) {
        _builder.setRevokeMessage(value)
      }
    /**
     * After clearing, revokeMessageOrNull returns null while revokeMessage still returns a
     * non-null default instance.
     */
    fun clearRevokeMessage() {
      _builder.clearRevokeMessage()
    }
    /**
     * @return Whether the revokeMessage field is set.
     */
    fun hasRevokeMessage(): kotlin.Boolean {
      return _builder.hasRevokeMessage()
    }
    val revokeMessageOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage?
      get() = _builder.getRevokeMessageOrNull()

    /**
     * Takes a Notification.NotificationMessage, a type from the notification package rather than
     * the chat one used by the members above.
     */
    var notification: com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.NotificationMessage
      @JvmName("getNotification")
      get() = _builder.getNotification()
      @JvmName("setNotification")
      set(value) {
        _builder.setNotification(value)
      }
    fun clearNotification() {
      _builder.clearNotification()
    }
    /**
     * @return Whether the notification field is set.
     */
    fun hasNotification(): kotlin.Boolean {
      return _builder.hasNotification()
    }
    /**
     * Null when hasNotification is false; a non-null result is the notification the builder holds
     * now.
     */
    val notificationOrNull: com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.NotificationMessage?
      get() = _builder.getNotificationOrNull()

    /**
     * The getter never returns null; an unset userOnlineStatus reads as the default
     * UserOnlineStatusMessage.
     */
    var userOnlineStatus: com.altavio.solutions.model.netty.v2.protobuf.online.Online.UserOnlineStatusMessage
      @JvmName("getUserOnlineStatus")
      get() = _builder.getUserOnlineStatus()
      @JvmName("setUserOnlineStatus")
      set(value) {
        _builder.setUserOnlineStatus(value)
      }
    fun clearUserOnlineStatus() {
      _builder.clearUserOnlineStatus()
    }
    /**
     * @return Whether the userOnlineStatus field is set.
     */
    fun hasUserOnlineStatus(): kotlin.Boolean {
      return _builder.hasUserOnlineStatus()
    }
    val userOnlineStatusOrNull: com.altavio.solutions.model.netty.v2.protobuf.online.Online.UserOnlineStatusMessage?
      get() = _builder.getUserOnlineStatusOrNull()

    /**
     * Assigning a HistoryMessages sets the whole value at once; no member here adds to or edits
     * the existing one.
     */
    var historyMessages: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages
      @JvmName("getHistoryMessages")
      get() = _builder.getHistoryMessages()
      @JvmName("setHistoryMessages")
      set(value) {
        _builder.setHistoryMessages(value)
      }
    fun clearHistoryMessages() {
      _builder.clearHistoryMessages()
    }
    /**
     * @return Whether the historyMessages field is set.
     */
    fun hasHistoryMessages(): kotlin.Boolean {
      return _builder.hasHistoryMessages()
    }
    val historyMessagesOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages?
      get() = _builder.getHistoryMessagesOrNull()

    /**
     * Comes from the notification package; unset reads return the default HistoryNotifications.
     */
    var historyNotifications: com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.HistoryNotifications
      @JvmName("getHistoryNotifications")
      get() = _builder.getHistoryNotifications()
      @JvmName("setHistoryNotifications")
      set(value) {
        _builder.setHistoryNotifications(value)
      }
    fun clearHistoryNotifications() {
      _builder.clearHistoryNotifications()
    }
    /**
     * @return Whether the historyNotifications field is set.
     */
    fun hasHistoryNotifications(): kotlin.Boolean {
      return _builder.hasHistoryNotifications()
    }
    val historyNotificationsOrNull: com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.HistoryNotifications?
      get() = _builder.getHistoryNotificationsOrNull()

    /**
     * Like historyMessages, the value is replaced whole on each assignment and reads as a default
     * instance when unset.
     */
    var historyCommands: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryCommands
      @JvmName("getHistoryCommands")
      get() = _builder.getHistoryCommands()
      @JvmName("setHistoryCommands")
      set(value) {
        _builder.setHistoryCommands(value)
      }
    fun clearHistoryCommands() {
      _builder.clearHistoryCommands()
    }
    /**
     * @return Whether the historyCommands field is set.
     */
    fun hasHistoryCommands(): kotlin.Boolean {
      return _builder.hasHistoryCommands()
    }
    val historyCommandsOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryCommands?
      get() = _builder.getHistoryCommandsOrNull()

    /**
     * Read-only; it reports which body member the builder holds right now, so it changes as the
     * block assigns or clears body members, and a when over it can dispatch on the payload.
     */
    val bodyCase: com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.IMMessage.BodyCase
      @JvmName("getBodyCase")
      get() = _builder.getBodyCase()

    /**
     * Clears whichever body member is currently set, whatever its type, after which bodyCase reads
     * BODY_NOT_SET.
     */
    fun clearBody() {
      _builder.clearBody()
    }
  }
}
/**
 * Starts from toBuilder(), so every field of the receiver carries over unless the block changes
 * it, and the receiver itself stays unchanged. JvmSynthetic hides this function from Java callers.
 */
@kotlin.jvm.JvmSynthetic
public inline fun IMProtocol.IMMessage.copy(block: IMMessageKt.Dsl.() -> Unit): IMProtocol.IMMessage =
  IMMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Declared on IMMessageOrBuilder, so it works on built messages and builders alike;
 * Dsl.anonymousSessionRequestOrNull calls it on the builder.
 */
public inline fun IMProtocol.IMMessageOrBuilder.getAnonymousSessionRequestOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymousSession?
  = if (hasAnonymousSessionRequest()) getAnonymousSessionRequest() else null

public inline fun IMProtocol.IMMessageOrBuilder.getAnonymousSessionResponseOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.AnonymouseSessionResponse?
  = if (hasAnonymousSessionResponse()) getAnonymousSessionResponse() else null

/**
 * Returns the login request only when hasLoginRequest() is true, otherwise null rather than the
 * default instance.
 */
public inline fun IMProtocol.IMMessageOrBuilder.getLoginRequestOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginRequest?
  = if (hasLoginRequest()) getLoginRequest() else null

public inline fun IMProtocol.IMMessageOrBuilder.getLoginResponseOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LoginResponse?
  = if (hasLoginResponse()) getLoginResponse() else null

public inline fun IMProtocol.IMMessageOrBuilder.getLogoutRequestOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutRequest?
  = if (hasLogoutRequest()) getLogoutRequest() else null

public inline fun IMProtocol.IMMessageOrBuilder.getLogoutResponseOrNull(): com.altavio.solutions.model.netty.v2.protobuf.auth.Auth.LogoutResponse?
  = if (hasLogoutResponse()) getLogoutResponse() else null

/**
 * Checks hasChatMessage() before reading, so a message whose body is unset, or set to another
 * member, yields null here.
 */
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

/**
 * Same has-then-get check for historyMessages; the getter alone would return a default instance
 * instead of null.
 */
public inline fun IMProtocol.IMMessageOrBuilder.getHistoryMessagesOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages?
  = if (hasHistoryMessages()) getHistoryMessages() else null

public inline fun IMProtocol.IMMessageOrBuilder.getRevokeMessageOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage?
  = if (hasRevokeMessage()) getRevokeMessage() else null

public inline fun IMProtocol.IMMessageOrBuilder.getHistoryCommandsOrNull(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryCommands?
  = if (hasHistoryCommands()) getHistoryCommands() else null

/**
 * Null when no notification is set, on either a message or a builder.
 */
public inline fun IMProtocol.IMMessageOrBuilder.getNotificationOrNull(): com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.NotificationMessage?
  = if (hasNotification()) getNotification() else null

public inline fun IMProtocol.IMMessageOrBuilder.getHistoryNotificationsOrNull(): com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.HistoryNotifications?
  = if (hasHistoryNotifications()) getHistoryNotifications() else null

public inline fun IMProtocol.IMMessageOrBuilder.getUserOnlineStatusOrNull(): com.altavio.solutions.model.netty.v2.protobuf.online.Online.UserOnlineStatusMessage?
  = if (hasUserOnlineStatus()) getUserOnlineStatus() else null

/**
 * Same has-then-get pattern for header; Dsl.headerOrNull reaches this through its builder.
 */
public inline fun IMProtocol.IMMessageOrBuilder.getHeaderOrNull(): IMProtocol.Header?
  = if (hasHeader()) getHeader() else null
