/*
 * Turns raw WebSocket frames from LDWsLongConnectionManager.messageFlow into parsed
 * IMProtocol.IMMessage values and republishes them as LDProtocolEvent items on a shared flow.
 * start() launches a single collector, and each payload goes through handlePayload. handlePayload
 * parses the frame, maps its body kind to an event type, writes a one-line summary log plus an
 * optional longer body preview, and then suspends in emit until the subscribers of events take the
 * event. The started flag blocks a second collector and is cleared when the collecting job ends.
 * Frames that fail to parse are logged and dropped, and no event is emitted for them.
 */
package com.talrorel.core.impl.protocol.receive

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.notification.Notification
import com.talrorel.core.impl.chat.runtime.LDHistoryMessageParser
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import com.talrorel.core.impl.protocol.model.LDProtoBodyKind
import com.talrorel.core.impl.protocol.model.LDProtoEnvelope
import com.talrorel.core.impl.protocol.model.LDProtocolEvent
import com.talrorel.core.impl.protocol.model.LDProtocolEventType
import com.talrorel.core.impl.protocol.model.toBodyKind
import com.talrorel.core.impl.protocol.parser.LDProtocolReceiveLogger
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.describe
import com.talrorel.core.impl.utils.log.formatFields
import com.talrorel.core.impl.utils.log.formatWithStage

import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object LDIncomingMessageManager {
    /**
     * True while a collector job is launched or running. compareAndSet in start() lets only one
     * concurrent caller win. The flag is public, so outside code can read it and also flip it.
     */
    val started = AtomicBoolean(false)
    /**
     * Created on the first start(). MainScope pairs a SupervisorJob with Dispatchers.Main, so
     * parsing, logging and emitting all run on the main dispatcher.
     */
    private val scope by lazy { MainScope() }
    /**
     * Has no replay and no extra buffer. emit suspends until every current subscriber has received
     * the value, so a slow subscriber holds back the collection of messageFlow. Events emitted
     * while nobody collects are lost.
     */
    val events = MutableSharedFlow<LDProtocolEvent>()


    fun start() {
        // The first caller flips false to true and launches the collector. Every later call
        // returns at once until invokeOnCompletion resets the flag.
        if (!started.compareAndSet(false, true)) {
            return
        }
        // invokeOnCompletion runs whether the job finishes, is cancelled or fails with an
        // exception that escapes handlePayload. In each case a later start() can launch a fresh
        // collector.
        scope.launch {
            LDWsLongConnectionManager.messageFlow.collect { payload ->
                handlePayload(payload)
            }
        }.invokeOnCompletion {
            // Allow a later start() once collection has stopped
            started.set(false)
        }
    }

    /**
     * Handles one frame in a fixed order: parse, classify, log, then emit. The emit comes last, so
     * subscribers only see frames that have already been logged.
     */
    private suspend fun handlePayload(payload: ByteArray) {

        // runCatching turns malformed protobuf bytes into a failure result, which keeps a bad
        // frame from ending the collector.
        val parseResult = runCatching { IMProtocol.IMMessage.parseFrom(payload) }
        // The hex preview covers at most the first 24 bytes. "and 0xFF" makes a negative byte such
        // as -1 print as "ff" instead of a sign-extended value. An empty payload gives a blank
        // string, which ifBlank turns into null.
        parseResult.exceptionOrNull()?.let { error ->
            LDLogRuntime.warn(
                "ProtoRecvLogger",
                formatWithStage(
                    "PROTO_RECV",
                    "parse_failed",
                    "payloadBytes" to payload.size,
                    "error" to error.describe(),
                    "payloadHexPreview" to payload.take(24).joinToString(" ") { byte ->
                        "%02x".format(byte.toInt() and 0xFF)
                    }.ifBlank { null }
                ),
                error
            )
        }

        // After a parse failure the warning above is the only trace of the frame, and nothing is
        // emitted.
        val message = parseResult.getOrNull() ?: return
        val bodyCase = message.bodyCase
        // toBodyKind maps the protobuf oneof case to LDProtoBodyKind, and every later branch keys
        // on that kind.
        val bodyType = bodyCase.toBodyKind()
        val envelope = LDProtoEnvelope(message, bodyType)
        // Several body kinds collapse into one event type. Chat messages, history message batches
        // and revokes all become MESSAGE. Commands and command history both become COMMAND, and
        // notifications and notification history both become NOTIFICATION. Any other kind becomes
        // UNKNOWN but is still emitted.
        val base = when (bodyType) {
            LDProtoBodyKind.LOGIN_RESPONSE -> LDProtocolEventType.LOGIN_RESPONSE
            LDProtoBodyKind.LOGOUT_RESPONSE -> LDProtocolEventType.LOGOUT_RESPONSE
            LDProtoBodyKind.CHAT_MESSAGE,
            LDProtoBodyKind.HISTORY_MESSAGES -> LDProtocolEventType.MESSAGE
            LDProtoBodyKind.MESSAGE_ACK -> LDProtocolEventType.ACK
            LDProtoBodyKind.CHAT_COMMAND -> LDProtocolEventType.COMMAND
            LDProtoBodyKind.HISTORY_COMMANDS -> LDProtocolEventType.COMMAND
            LDProtoBodyKind.REVOKE_MESSAGE -> LDProtocolEventType.MESSAGE
            LDProtoBodyKind.NOTIFICATION -> LDProtocolEventType.NOTIFICATION
            LDProtoBodyKind.HISTORY_NOTIFICATIONS -> LDProtocolEventType.NOTIFICATION
            LDProtoBodyKind.READ_STATE -> LDProtocolEventType.READ
            LDProtoBodyKind.DELIVERY_STATE -> LDProtocolEventType.DELIVERY
            LDProtoBodyKind.USER_ONLINE_STATUS -> LDProtocolEventType.PRESENCE
            LDProtoBodyKind.HEARTBEAT -> LDProtocolEventType.HEARTBEAT
            else -> LDProtocolEventType.UNKNOWN
        }
        // Builds the one-line summary. A timestamp of zero or below is logged as null instead of
        // 0.
        val parsedLog = formatWithStage(
                "PROTO_RECV",
                "parsed",
                "eventType" to base.name,
                "bodyType" to bodyType.name,
                "messageId" to envelope.nonBlankMessageId(),
                "timestamp" to message.header.timestamp.takeIf { it > 0L },
                "status" to message.header.status,
                "success" to message.header.success,
                "payloadBytes" to payload.size,
                "body" to when (bodyType) {
                    // Each branch picks a few identifying fields of its body. Free text elsewhere
                    // is cut with summarize(160, ...) so a long name or message cannot flood the
                    // log line.
                    LDProtoBodyKind.CHAT_MESSAGE -> {
                        val body = message.chatMessage
                        "chatType=${body.chatMessageType.name} senderId=${body.senderId} receiverId=${body.receiverId} sequence=${body.sequence}"
                    }
                    LDProtoBodyKind.CHAT_COMMAND -> {
                        val body = message.chatCommand
                        "commandType=${body.commandType.name} seq=${body.seq} operatorId=${body.operatorId} targetId=${body.targetId} convId=${body.convId} mode=${body.mode}"
                    }
                    LDProtoBodyKind.HISTORY_COMMANDS -> {
                        val body = message.historyCommands
                        "historyCommandCount=${body.commandsCount} totalCount=${body.totalCount} batchIndex=${body.batchIndex} batchTotal=${body.batchTotal}"
                    }
                    LDProtoBodyKind.HISTORY_MESSAGES -> {
                        val body = message.historyMessages
                        "historyMessageCount=${body.messagesCount} totalCount=${body.totalCount} batchIndex=${body.batchIndex} batchTotal=${body.batchTotal}"
                    }
                    LDProtoBodyKind.MESSAGE_ACK -> {
                        val body = message.messageAck
                        "ackMessageId=${body.messageId} ackSuccess=${body.success} ackSequence=${body.sequence}"
                    }
                    LDProtoBodyKind.NOTIFICATION -> {
                        val body = message.notification
                        // The six fixed fields are always written, and the optional fields follow
                        // only when they carry a value.
                        buildString {
                            append("notificationType=${body.notificationType.name}")
                            append(" requestId=${body.requestId}")
                            append(" userId=${body.userId}")
                            append(" operatorId=${body.operatorId}")
                            append(" status=${body.status}")
                            append(" seq=${body.seq}")

                            // An optional field is kept only when it is positive or non-blank. For
                            // example, sceneCode 3 with a blank userName and sharerId 0 leaves the
                            // list ["sceneCode=3"].
                            val fullPayload = listOf(
                                body.sceneCode.takeIf { it > 0 }?.let { "sceneCode=$it" },
                                body.userName.takeIf { it.isNotBlank() }?.let { "userName=${LDProtocolReceiveLogger.summarize(160, it)}" },
                                body.operatorName.takeIf { it.isNotBlank() }?.let { "operatorName=${LDProtocolReceiveLogger.summarize(160, it)}" },
                                body.sharerId.takeIf { it > 0 }?.let { "sharerId=$it" },
                                body.sharerName.takeIf { it.isNotBlank() }?.let { "sharerName=${LDProtocolReceiveLogger.summarize(160, it)}" },
                                body.parentRequestId.takeIf { it > 0 }?.let { "parentRequestId=$it" }
                            ).filterNotNull()
                            // Only these four friend notification types get the scope=friend
                            // marker, and it is written before the optional fields.
                            if (body.notificationType == Notification.NotificationType.FRIEND_APPLY ||
                                body.notificationType == Notification.NotificationType.FRIEND_ACCEPT ||
                                body.notificationType == Notification.NotificationType.FRIEND_REJECT ||
                                body.notificationType == Notification.NotificationType.FRIEND_REMOVE
                            ) {
                                append(" scope=friend")
                            }

                            // The separator is added only when some optional field survived, so a
                            // notification without extras ends without a trailing space.
                            if (fullPayload.isNotEmpty()) {
                                append(" ")
                                append(fullPayload.joinToString(" "))
                            }


                        }
                    }
                    LDProtoBodyKind.HISTORY_NOTIFICATIONS -> {
                        val body = message.historyNotifications
                        "historyNotificationCount=${body.notificationsCount} totalCount=${body.totalCount} batchIndex=${body.batchIndex} batchTotal=${body.batchTotal}"
                    }
                    // The heartbeat body is interpolated whole and then limited to 160 characters.
                    LDProtoBodyKind.HEARTBEAT -> "heartbeat=${LDProtocolReceiveLogger.summarize(160, message.heartbeat)}"

                    LDProtoBodyKind.LOGIN_RESPONSE -> {
                        val body = message.loginResponse
                        "loginSuccess=${body.success} userId=${body.user.userId} errorMessage=${LDProtocolReceiveLogger.summarize(160, body.errorMessage.orEmpty())}"

                    }

                    LDProtoBodyKind.LOGOUT_RESPONSE -> {
                        val body = message.logoutResponse

                        "logoutType=${body.logoutType} logoutReason=${LDProtocolReceiveLogger.summarize(160, body.logoutReason.orEmpty())}"

                    }

                    LDProtoBodyKind.READ_STATE -> {
                        val body = message.readState
                        "convId=${body.convId} seq=${body.seq} userId=${body.userId}"
                    }

                    LDProtoBodyKind.DELIVERY_STATE -> {
                        val body = message.deliveryState
                        "convId=${body.convId} seq=${body.seq}"
                    }

                    LDProtoBodyKind.REVOKE_MESSAGE -> {
                        val body = message.revokeMessage
                        "revokeConvId=${body.convId} revokeMessageCount=${body.messageIdCount}"
                    }

                    else -> {
                        // Kinds without a summary log a null body field.
                        null
                    }
                },
        )

        // History message batches are decoded by LDHistoryMessageParser into a delivery state,
        // read states, messages and a malformed count. Every other kind uses the protobuf text
        // form with its escapes turned back into UTF-8. Both previews are capped by
        // summarize(2000, ...). A blank preview becomes null, which drops the PROTO_BODY section.
        val preview = when (bodyType) {
            LDProtoBodyKind.HISTORY_MESSAGES -> {
                val history = message.historyMessages
                val parsed = LDHistoryMessageParser.parseHistoryMessages(history)
                val sb = buildString {
                    parsed.deliveryState?.let {
                        append("delivery={convId=")
                        append(it.conversationId)
                        append(", seq=")
                        append(it.seq)
                        append("}")
                    }
                    if (parsed.readStates.isNotEmpty()) {
                        // isNotEmpty here is the builder's own length check. The " | " separator
                        // therefore appears only between sections that were actually written. For
                        // example, read states plus malformedCount 2 gives "readStates=[...] |
                        // malformedCount=2".
                        if (isNotEmpty()) append(" | ")
                        append("readStates=[")
                        append(
                            parsed.readStates.joinToString("; ") { read ->
                                "{convId=${read.conversationId}, userId=${read.userId}, seq=${read.seq}}"
                            }
                        )
                        append("]")
                    }
                    if (parsed.messages.isNotEmpty()) {
                        if (isNotEmpty()) append(" | ")
                        append("messages=[")
                        append(
                            parsed.messages.joinToString("; ") { item ->
                                "{messageId=${item.header.messageId}, senderId=${item.chatMessage.senderId}, receiverId=${item.chatMessage.receiverId}, sequence=${item.chatMessage.sequence}, type=${item.chatMessage.chatMessageType.name}, recall=${item.chatMessage.recall}}"
                            }
                        )
                        append("]")
                    }
                    // Entries the parser could not decode appear only as a count, not as content.
                    if (parsed.malformedCount > 0) {
                        if (isNotEmpty()) append(" | ")
                        append("malformedCount=${parsed.malformedCount}")
                    }
                }
                LDProtocolReceiveLogger.summarize(2000, sb)
            }
            else -> {
                // toString yields protobuf text format, where non-ASCII bytes appear as octal
                // escapes such as \344.
                val raw = message.toString()
                val decoded = decodeProtoTextEscapes(raw)
                LDProtocolReceiveLogger.summarize(2000, decoded)
            }
        }?.takeIf { it.isNotBlank() }

        // The preview goes on its own line under the summary, so one debug record holds both.
        LDLogRuntime.debug(
            "ProtoRecvLogger",
            if (preview != null) {
                parsedLog + "\n" + formatFields(
                    "PROTO_BODY",
                    "preview" to preview
                )
            } else {
                parsedLog
            },

            )

        // The event carries the original payload bytes rather than the parsed message, and its
        // timestamp uses the same rule as the log: null when not positive.
        emit(
            LDProtocolEvent(
                type = base,
                messageId = envelope.nonBlankMessageId(),
                timestamp = envelope.message.header.timestamp.takeIf { it > 0L },
                payload = payload,
            )
        )
    }

    // Turns the octal and backslash escapes of protobuf text output back into UTF-8 text
    private fun decodeProtoTextEscapes(raw: String): String {
        // write(Int) keeps only the low 8 bits of each character code. Each plain character
        // therefore becomes one byte.
        val stream = ByteArrayOutputStream(raw.length)
        var index = 0
        while (index < raw.length) {
            val ch = raw[index]
            if (ch != '\\') {
                stream.write(ch.code)
                index++
                continue
            }
            val next = index + 1
            // A backslash at the very end has nothing to escape, so it is written as-is and the
            // loop stops.
            if (next >= raw.length) {
                stream.write(ch.code)
                break
            }
            val escaped = raw[next]
            // Reads up to three octal digits and stops at the first non-octal character. For \344,
            // the value goes 3, then 3*8+4=28, then 28*8+4=228, giving byte 0xE4. Three such
            // escapes in a row form one three-byte UTF-8 character.
            if (escaped in '0'..'7') {
                var digits = 0
                var value = 0
                index = next
                while (index < raw.length && digits < 3) {
                    val digit = raw[index]
                    if (digit !in '0'..'7') {
                        break
                    }
                    // Three digits can reach 0777 (511). write keeps only the low 8 bits of that
                    // value.
                    value = (value shl 3) + (digit - '0')
                    index++
                    digits++
                }
                // index already sits past the last digit, so continue skips the index += 2 below.
                stream.write(value)
                continue
            }
            // Only \n, \r, \t, \\, \" and \' are translated. Any other escape keeps both the
            // backslash and the character, so unknown sequences pass through unchanged.
            when (escaped) {
                'n' -> stream.write(10)
                'r' -> stream.write(13)
                't' -> stream.write(9)
                '\\', '"', '\'' -> stream.write(escaped.code)
                else -> {
                    stream.write(ch.code)
                    stream.write(escaped.code)
                }
            }
            // Skips the backslash and its single escape character.
            index += 2
        }
        // If building the UTF-8 string throws, the undecoded raw text is returned instead.
        return runCatching { String(stream.toByteArray(), Charsets.UTF_8) }.getOrDefault(raw)
    }

    /**
     * Suspends exactly as events.emit does: until every current subscriber has the event, or not
     * at all when there are none.
     */
    private suspend fun emit(event: LDProtocolEvent) {
        events.emit(event)
    }
}
