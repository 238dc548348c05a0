/*
 * Foreground and active flags published together through LDSdkAppRuntimeState.lifecycleState.
 */
package com.talrorel.core.impl.bootstrap

data class LDSdkAppLifecycleState(
    val isForeground: Boolean,
    val isActive: Boolean
)
