/*
 * Marks the origin of the active network config: remote, cache or compiled.
 */
package com.talrorel.core.impl.network.prepare

/**
 * - `REMOTE`：远端配置接口拉取成功。
 * - `CACHE`：使用持久化缓存。
 * - `COMPILED`：使用编译期配置。
 */
internal enum class LDDynamicNetworkConfigSource {
    REMOTE,
    CACHE,
    COMPILED
}
