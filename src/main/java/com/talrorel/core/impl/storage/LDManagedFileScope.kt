/*
 * Cache resolves to the app cache directory, and Persistent to the files directory.
 */
package com.talrorel.core.impl.storage

/**
 * 本地托管文件的作用域枚举。
 *
 * 当前统一区分缓存可清理目录和需要长期保留的持久目录。
 * 作用域决定文件的物理落点。
 */
enum class LDManagedFileScope {
    Cache,
    Persistent,
}
