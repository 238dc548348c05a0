/*
 * The user scope is in one of three states: no user, switching to a user, or ready for a user.
 */
package com.talrorel.core.impl.session

/**
 * SDK 内部对用户作用域切换的公共状态模型。
 */
internal sealed interface LDUserScopeState {
    data object Inactive : LDUserScopeState

    data class Activating(
        val userId: String,
    ) : LDUserScopeState

    data class Ready(
        val userId: String,
    ) : LDUserScopeState
}
