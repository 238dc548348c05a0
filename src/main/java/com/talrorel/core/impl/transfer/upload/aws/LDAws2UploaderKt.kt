@file:JvmName("LDAws2UploaderKt")

package com.talrorel.core.impl.transfer.upload.aws

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** 通用二进制内容类型。 */
val mediaType: MediaType = "application/octet-stream".toMediaType()
