package com.talrorel.core.common.chat.model

import android.net.Uri

import com.talrorel.core.common.chat.contract.ILDChatManager
import com.talrorel.core.common.chat.payload.LDShareCardPayload
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.send.LDMessageSendEvent

import java.util.UUID

/**
 * Kotlin evaluates the UUID default on every call, so each call that omits clientMessageId gets a
 * new one. Pass the same value yourself to reuse an id. Every shortcut returns whatever send
 * returns.
 */
public fun ILDChatManager.sendText(
    target: LDChatTarget,
    text: String,
    senderId: String = "",
    clientMessageId: String = UUID.randomUUID().toString(),
    atUserIds: List<String> = emptyList(),
    quotedMessage: LDMessage? = null,
    listener: (LDMessageSendEvent) -> Unit = {},
): String {
    // Arguments are positional and the first three are all String. A wrong order still compiles,
    // so it must match toTextSendParam.
    return send(target.toTextSendParam(clientMessageId, senderId, text, atUserIds, quotedMessage), listener)
}

public fun ILDChatManager.sendShareCard(
    target: LDChatTarget,
    payload: LDShareCardPayload,
    summary: String,
    senderId: String = "",
    clientMessageId: String = UUID.randomUUID().toString(),
    quotedMessage: LDMessage? = null,
    listener: (LDMessageSendEvent) -> Unit = {},
): String {
    return send(
        target.toShareCardSendParam(clientMessageId, senderId, payload, summary, quotedMessage),
        listener,
    )
}

public fun ILDChatManager.sendCustom(
    target: LDChatTarget,
    content: String,
    extra: String,
    senderId: String = "",
    clientMessageId: String = UUID.randomUUID().toString(),
    quotedMessage: LDMessage? = null,
    listener: (LDMessageSendEvent) -> Unit = {},
): String {
    // content and extra are both String and passed by position. Swapping them compiles but sends
    // them in the wrong fields.
    return send(
        target.toCustomSendParam(clientMessageId, senderId, content, extra, quotedMessage),
        listener,
    )
}

public fun ILDChatManager.sendAudio(
    target: LDChatTarget,
    uri: Uri,
    senderId: String = "",
    clientMessageId: String = UUID.randomUUID().toString(),
    sourceName: String? = null,
    mimeType: String? = null,
    durationMs: Long? = null,
    quotedMessage: LDMessage? = null,
    listener: (LDMessageSendEvent) -> Unit = {},
): String {
    // Audio requires a uri, while image, video and file accept null. Named arguments keep the
    // same-typed strings from being swapped.
    return send(
        target.toAudioSendParam(
            clientMessageId = clientMessageId,
            senderId = senderId,
            uri = uri,
            localPath = sourceName,
            mimeType = mimeType,
            durationSec = durationMs?.div(1000),
            message = quotedMessage,
        ),
        listener,
    )
}

public fun ILDChatManager.sendImage(
    target: LDChatTarget,
    uri: Uri? = null,
    sourceName: String? = null,
    senderId: String = "",
    clientMessageId: String = UUID.randomUUID().toString(),
    localPath: String? = null,
    mimeType: String? = null,
    displayUrl: String? = null,
    width: Int? = null,
    height: Int? = null,
    quotedMessage: LDMessage? = null,
    listener: (LDMessageSendEvent) -> Unit = {},
): String {
    // The ids, uri and local source go by position, the rest by name: sourceName and localPath
    // both name the local file, and the mime type has no factory argument, so it is copied in.
    return send(
        target.toImageSendParam(
            clientMessageId,
            senderId,
            uri,
            sourceName ?: localPath,
            thumbUrl = displayUrl,
            width = width,
            height = height,
            message = quotedMessage,
        ).copy(mimeType = mimeType),
        listener,
    )
}

public fun ILDChatManager.sendVideo(
    target: LDChatTarget,
    uri: Uri? = null,
    sourceName: String? = null,
    senderId: String = "",
    clientMessageId: String = UUID.randomUUID().toString(),
    coverPath: String? = null,
    mimeType: String? = null,
    durationMs: Long? = null,
    playUrl: String? = null,
    width: Int? = null,
    height: Int? = null,
    quotedMessage: LDMessage? = null,
    listener: (LDMessageSendEvent) -> Unit = {},
): String {
    // The ids, uri and local source go by position, the rest by name: coverPath, mimeType and
    // playUrl share a type, as do width and height. The mime type has no factory argument, so it
    // is copied in.
    return send(
        target.toVideoSendParam(
            clientMessageId,
            senderId,
            uri,
            sourceName,
            remoteUrl = playUrl,
            durationSec = durationMs?.div(1000),
            thumbUrl = coverPath,
            width = width,
            height = height,
            message = quotedMessage,
        ).copy(mimeType = mimeType),
        listener,
    )
}

public fun ILDChatManager.sendFile(
    target: LDChatTarget,
    uri: Uri? = null,
    sourceName: String? = null,
    senderId: String = "",
    clientMessageId: String = UUID.randomUUID().toString(),
    mimeType: String? = null,
    fileName: String? = null,
    fileSize: Long? = null,
    quotedMessage: LDMessage? = null,
    listener: (LDMessageSendEvent) -> Unit = {},
): String {
    // The ids, uri and local source go by position, the rest by name: sourceName, mimeType and
    // fileName share a type. The mime type has no factory argument, so it is copied in.
    return send(
        target.toFileSendParam(
            clientMessageId,
            senderId,
            uri,
            sourceName,
            fileName = fileName,
            sizeBytes = fileSize,
            message = quotedMessage,
        ).copy(mimeType = mimeType),
        listener,
    )
}
