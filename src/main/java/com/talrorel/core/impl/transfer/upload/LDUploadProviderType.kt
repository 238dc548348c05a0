/*
 * Storage backends an upload ticket can name; LDUploadService picks its provider from this value.
 */
package com.talrorel.core.impl.transfer.upload

enum class LDUploadProviderType {
    AWS,
    OSS
}
