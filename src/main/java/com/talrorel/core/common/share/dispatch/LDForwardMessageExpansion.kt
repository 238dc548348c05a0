/*
 * Expanded send params plus skipped source keys, which default to empty.
 */
package com.talrorel.core.common.share.dispatch

data class LDForwardMessageExpansion(
    val params: List<LDSendDispatchParam>,
    val skippedSourceKeys: List<String> = emptyList(),
)
