package com.talrorel.core.common.sdk

import com.talrorel.core.common.log.LDLogConfig

/* 初始化sdk时的配置 */
data class LDIMConfig(
    /* appId */
    val appId: String = "im_demo",
    val appKey: String = "",
    val appSecret: String = "",
    val dynamicConfigDomain: String? = null,
    val includeArchived: Boolean = true,
    val logConfig: LDLogConfig? = null
)
