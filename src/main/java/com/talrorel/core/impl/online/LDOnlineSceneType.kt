/*
 * Scene types for online scopes, each with its string value; only FRIEND exists.
 */
package com.talrorel.core.impl.online

internal enum class LDOnlineSceneType(
    val value: String
) {
    FRIEND("FRIEND")
}
