/*
 * Enumerates the four kinds of file an upload context can carry.
 */
package com.talrorel.core.impl.transfer.upload

/**
 * 上传文件类型。
 */
enum class LDUploadFileType {
    IMAGE,
    VIDEO,
    AUDIO,
    FILE,
}
