package com.talrorel.core.impl.bootstrap

import com.talrorel.core.common.sdk.LDIMConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * SDK 启动期配置的运行时快照。
 */
internal object LDSdkRuntimeConfig {
    /**
     * 标记 SDK 是否已经完成启动期配置快照写入。
     */
    val configReady = AtomicBoolean(false)

    /**
     * 当前 SDK 配置快照引用。
     */
    val config = AtomicReference(LDIMConfig())
}
