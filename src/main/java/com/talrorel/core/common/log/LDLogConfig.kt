/*
 * Logging settings that default to disabled, a DEBUG minimum level and an "LD-SDK" tag prefix.
 */
package com.talrorel.core.common.log

import androidx.annotation.Keep

@Keep
data class LDLogConfig(
    val enabled: Boolean = false,
    val minLevel: LDLogLevel = LDLogLevel.DEBUG,
    val tagPrefix: String = "LD-SDK"
)
