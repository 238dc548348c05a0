/*
 * Input for one upload: the local file, its upload type and optional naming hints.
 */
package com.talrorel.core.impl.transfer.upload

import java.io.File

data class LDUploadProviderRequest(
    val file: File,
    val fileType: LDUploadFileType,
    val mimeType: String? = null,
    val originalFileName: String? = null,
    val fallbackExtension: String? = null
)
