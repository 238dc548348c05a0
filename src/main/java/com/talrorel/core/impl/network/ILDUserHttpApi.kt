/*
 * Declares suspend calls that update or search the current user's account; allowFriendAdd is the
 * only one with a body, and it wraps its Boolean in LDAllowFriendAddRequest before handing off to
 * updateAllowFriendAdd.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.account.LDAllowFriendAddRequest
import com.talrorel.core.impl.network.model.account.LDUpdateCurrentUserProfileRequest
import com.talrorel.core.impl.network.model.account.LDUserSearch
import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * 用户信息 API 接口抽象
 */
internal interface ILDUserHttpApi {
    suspend fun updateCurrentUserAvatar(avatarUrl: String): ILDApiCallResult<Unit>

    /**
     * Returns Unit?, while the avatar and profile updates return plain Unit.
     */
    suspend fun updateAllowFriendAdd(request: LDAllowFriendAddRequest): ILDApiCallResult<Unit?>

    suspend fun updateCurrentUserProfile(request: LDUpdateCurrentUserProfileRequest): ILDApiCallResult<Unit>

    /**
     * A successful search may still hold a null LDUserSearch.
     */
    suspend fun searchUser(account: String): ILDApiCallResult<LDUserSearch?>

    /**
     * allow=true 允许添加好友，false 禁止
     */
    suspend fun allowFriendAdd(allowFriendAdd: Boolean): ILDApiCallResult<Unit?> {
        // An implementation that overrides updateAllowFriendAdd also changes what this default
        // method does.
        return updateAllowFriendAdd(LDAllowFriendAddRequest(allowFriendAdd))
    }
}
