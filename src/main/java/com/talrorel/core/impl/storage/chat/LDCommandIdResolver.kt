/*
 * Trims an id and returns null when nothing is left.
 */
package com.talrorel.core.impl.storage.chat

internal object LDCommandIdResolver {
    /** 解析并返回目标ID。 */
    fun resolve(value: String): String? {
        return value.trim().takeIf { it.isNotBlank() }
    }
}
