/*
 * Builds typed send parameters, one builder per message kind, from a chat target. Each builder
 * first resolves the target through toSendRoute into a conversation scene and a nullable receiver
 * id. It then copies the caller's fields into the matching LDSendMessageParam subtype and passes
 * the optional message on as replyTo. The image, video, audio and file builders share one rule for
 * choosing the local source, described on the image builder.
 */
package com.talrorel.core.common.chat.model

import android.net.Uri
import java.io.File

import com.talrorel.core.common.chat.payload.LDShareCardPayload
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.send.LDSendMessageParam

/**
 * A non-null message makes this a reply. atUserIds defaults to an empty list, so a plain call
 * mentions nobody.
 */
fun LDChatTarget.toTextSendParam(
    clientMessageId: String,
    senderId: String,
    text: String,
    atUserIds: List<String> = emptyList(),
    message: LDMessage? = null
): LDSendMessageParam.Text {
    // The route is resolved once per call, so the scene and receiverId in the param come from the
    // same result.
    val route = toSendRoute()
    return LDSendMessageParam.Text(
        clientMessageId = clientMessageId,
        scene = route.scene,
        senderId = senderId,
        receiverId = route.receiverId,
        text = text,
        atUserIds = atUserIds,
        replyTo = message
    )
}

fun LDChatTarget.toImageSendParam(
    clientMessageId: String,
    senderId: String,
    uri: Uri? = null,
    localPath: String? = null,
    remoteUrl: String? = null,
    fileName: String? = null,
    thumbUrl: String? = null,
    width: Int? = null,
    height: Int? = null,
    message: LDMessage? = null
): LDSendMessageParam.Image {
    val route = toSendRoute()
    return LDSendMessageParam.Image(
        clientMessageId = clientMessageId,
        scene = route.scene,
        senderId = senderId,
        receiverId = route.receiverId,
        uri = uri ?: localPath?.let { Uri.fromFile(File(it)) },
        remoteUrl = remoteUrl,
        fileName = fileName,
        thumbUrl = thumbUrl,
        width = width,
        height = height,
        replyTo = message
    )
}

/**
 * Uses the same uri and localPath rule as the image builder. durationSec, width and height are
 * forwarded unchecked, so null or zero values reach the param exactly as given.
 */
fun LDChatTarget.toVideoSendParam(
    clientMessageId: String,
    senderId: String,
    uri: Uri? = null,
    localPath: String? = null,
    remoteUrl: String? = null,
    fileName: String? = null,
    durationSec: Long? = null,
    thumbUrl: String? = null,
    width: Int? = null,
    height: Int? = null,
    message: LDMessage? = null
): LDSendMessageParam.Video {
    val route = toSendRoute()
    return LDSendMessageParam.Video(
        clientMessageId = clientMessageId,
        scene = route.scene,
        senderId = senderId,
        receiverId = route.receiverId,
        uri = uri ?: localPath?.let { Uri.fromFile(File(it)) },
        remoteUrl = remoteUrl,
        fileName = fileName,
        durationSec = durationSec,
        thumbUrl = thumbUrl,
        width = width,
        height = height,
        replyTo = message
    )
}

/**
 * Audio carries mimeType and durationSec instead of a file name and dimensions. The uri falls back
 * to localPath just as it does for images.
 */
fun LDChatTarget.toAudioSendParam(
    clientMessageId: String,
    senderId: String,
    uri: Uri? = null,
    localPath: String? = null,
    remoteUrl: String? = null,
    mimeType: String? = null,
    durationSec: Long? = null,
    message: LDMessage? = null
): LDSendMessageParam.Audio {
    val route = toSendRoute()
    return LDSendMessageParam.Audio(
        clientMessageId = clientMessageId,
        scene = route.scene,
        senderId = senderId,
        receiverId = route.receiverId,
        uri = uri ?: localPath?.let { Uri.fromFile(File(it)) },
        remoteUrl = remoteUrl,
        mimeType = mimeType,
        durationSec = durationSec,
        replyTo = message
    )
}

/**
 * sizeBytes is forwarded as given and is not read from the local file, so it stays null unless the
 * caller supplies it.
 */
fun LDChatTarget.toFileSendParam(
    clientMessageId: String,
    senderId: String,
    uri: Uri? = null,
    localPath: String? = null,
    remoteUrl: String? = null,
    fileName: String? = null,
    sizeBytes: Long? = null,
    message: LDMessage? = null
): LDSendMessageParam.File {
    val route = toSendRoute()
    return LDSendMessageParam.File(
        clientMessageId = clientMessageId,
        scene = route.scene,
        senderId = senderId,
        receiverId = route.receiverId,
        uri = uri ?: localPath?.let { Uri.fromFile(File(it)) },
        remoteUrl = remoteUrl,
        fileName = fileName,
        sizeBytes = sizeBytes,
        replyTo = message
    )
}

/**
 * content and extra are required strings that are passed through without parsing, so the caller
 * decides their format.
 */
fun LDChatTarget.toCustomSendParam(
    clientMessageId: String,
    senderId: String,
    content: String,
    extra: String,
    message: LDMessage? = null
): LDSendMessageParam.Custom {
    val route = toSendRoute()
    return LDSendMessageParam.Custom(
        clientMessageId = clientMessageId,
        scene = route.scene,
        senderId = senderId,
        receiverId = route.receiverId,
        content = content,
        extra = extra,
        replyTo = message
    )
}

/**
 * summary is separate caller-supplied text; nothing here derives it from the payload, which is
 * handed over unchanged.
 */
fun LDChatTarget.toShareCardSendParam(
    clientMessageId: String,
    senderId: String,
    payload: LDShareCardPayload,
    summary: String,
    message: LDMessage? = null
): LDSendMessageParam.ShareCard {
    val route = toSendRoute()
    return LDSendMessageParam.ShareCard(
        clientMessageId = clientMessageId,
        scene = route.scene,
        senderId = senderId,
        receiverId = route.receiverId,
        payload = payload,
        summary = summary,
        replyTo = message
    )
}
