package com.talrorel.core.impl.media

import android.net.Uri

/**
 * 输入媒体描述（与底层压缩器无关的通用输入模型）。
 */
data class LDMediaProcessInput(
    val uri: Uri,
    val mimeType: String?,
    val fileName: String?
)
