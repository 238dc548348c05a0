/*
 * Transcodes a picked URI as a feedback image through LDMediaProcessor with its own type and
 * budget, passing no MIME type and returning only the file.
 */
package com.talrorel.core.impl.media

import android.content.Context
import android.net.Uri
import java.io.File

suspend fun prepareFeedbackImageUpload(
    context: Context,
    uri: Uri,
    name: String
): File = LDMediaProcessor.transcodeForUpload(
    context = context,
    input = LDMediaProcessInput(uri = uri, mimeType = null, fileName = name),
    type = LDMediaUploadType.FeedbackImage,
    budget = LDMediaUploadBudget.FEEDBACK_IMAGE
).file
