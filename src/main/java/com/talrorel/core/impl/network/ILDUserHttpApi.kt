package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.account.LDAllowFriendAddRequest
import com.talrorel.core.impl.network.model.account.LDUpdateCurrentUserProfileRequest

/**
 * 用户信息 API 接口抽象
 */
interface ILDUserHttpApi {
    suspend fun getUserById(userId: String): Any?

    suspend fun getUserInfo(userId: String): Any?

    suspend fun updateCurrentUserProfile(request: LDUpdateCurrentUserProfileRequest): Any?

    suspend fun updateAllowFriendAdd(request: LDAllowFriendAddRequest): Any?

    /**
     * allow=true 允许添加好友，false 禁止
     */
    suspend fun allowFriendAdd(allow: Boolean): Any? {
        // The default body wraps the flag in a request and delegates, so implementers only need
        // updateAllowFriendAdd.
        return updateAllowFriendAdd(LDAllowFriendAddRequest(allow))
    }
}
