/*
 * Transcodes a picked URI for avatar upload through LDMediaProcessor with the avatar type and
 * budget, returning only the file.
 */
package com.talrorel.core.impl.media

import android.content.Context
import android.net.Uri
import java.io.File

suspend fun prepareAvatarUpload(
    context: Context,
    uri: Uri,
    name: String
): File = LDMediaProcessor.transcodeForUpload(
    context = context,
    input = LDMediaProcessInput(uri = uri, mimeType = null, fileName = name),
    type = LDMediaUploadType.Avatar,
    budget = LDMediaUploadBudget.AVATAR
).file
