package com.talrorel.core.impl.transfer.upload

/**
 * 上传执行上下文。
 *
 * 功能：
 * - 把 STS 票据和文件语义类型组合成一份上下文。
 */
data class LDUploadExecutionContext(
    val ticket: LDStsUploadTicket,
    val fileType: LDUploadFileType,
)
