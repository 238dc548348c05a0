/*
 * PENDING is the only dispatch warning value this enum defines.
 */
package com.talrorel.core.common.share.dispatch

enum class LDDispatchWarning {
    PENDING,
}
