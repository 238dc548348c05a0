/*
 * Holds one atomic flag marking SDK startup internals as initialized.
 */
package com.talrorel.core.impl.bootstrap

import java.util.concurrent.atomic.AtomicBoolean

internal object LDSdkInternalServices {
    /**
     * 标记 SDK 启动期内部依赖是否已完成初始化。
     */
    val initialized = AtomicBoolean(false)
}
