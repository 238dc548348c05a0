package com.talrorel.core.common.share.dispatch

import com.talrorel.core.common.error.LDFailure

/** 执行结果：用于汇总发送阶段的首个错误 */
data class LDDispatchExecutionResult(
    val firstFailure: LDFailure? = null,
    val warning: LDDispatchWarning? = null,
    val acceptedDispatchCount: Int = 0,
    val completedDispatchCount: Int = 0,
    val pendingDispatchCount: Int = 0,
)
