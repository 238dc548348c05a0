/*
 * Selects the storage scope for downloaded files: cache or persistent.
 */
package com.talrorel.core.common.transfer.model

enum class LDFileScope {
    CACHE,
    PERSISTENT
}
