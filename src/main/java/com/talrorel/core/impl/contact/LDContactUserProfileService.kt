/*
 * Serves user profiles to callers: reads and observes them from the local store in
 * LDUserProfileManagerImpl, passes server fetches and refreshes on to that manager, and applies
 * edits to the current user. An edit is checked and trimmed first and needs a ready user from the
 * session layer. It then calls the profile endpoint and the avatar endpoint in that order. Only
 * after every needed call succeeds are the sent fields merged into the stored profile, so the
 * local cache never shows changes the server rejected.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.common.contact.param.LDUpdateCurrentUserProfileParam
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.network.model.account.LDUpdateCurrentUserProfileRequest
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.session.readyUserId
import java.util.concurrent.CancellationException

import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * 用户资料(LDUserProfile)的读取、刷新与更新服务: 本地缓存读取, 以及通过服务端接口拉取或更新数据.
 */

internal object LDContactUserProfileService {

    /**
     * Merges the update into the stored profile. Each non-null update field wins; otherwise the
     * stored value is kept, and nickname falls back to an empty string when neither has one.
     * accountId, allowFriendAdd and showOnlineStatus are only copied from the stored profile, so a
     * first save leaves them null.
     */
    suspend fun saveCurrentUserProfileToLocal(
        userId: String,
        update: LDNormalizedCurrentUserProfileUpdate
    ): LDUserProfile {
        val existing = LDUserProfileManagerImpl.getStoredUserProfile(userId)
        val profile = LDUserProfile(
            userId = userId,
            nickname = update.nickname ?: existing?.nickname.orEmpty(),
            avatar = update.avatarUrl ?: existing?.avatar,
            signature = update.signature ?: existing?.signature,
            accountId = existing?.accountId,
            allowFriendAdd = existing?.allowFriendAdd,
            showOnlineStatus = existing?.showOnlineStatus
        )
        LDUserProfileManagerImpl.saveUserProfile(userId, profile)
        // Reads the profile back so the caller gets what the store now holds, and falls back to
        // the built object if the read returns null.
        return LDUserProfileManagerImpl.getStoredUserProfile(userId) ?: profile
    }

    // The ready user's profile; switches when the ready user changes and emits null without one.
    fun observeCurrentUserProfile(): Flow<LDUserProfile?> =
        LDSdkSessionCoordinator.observeReadyUserId().flatMapLatest { userId ->
            if (userId.isNullOrBlank()) flowOf(null) else LDUserProfileManagerImpl.observeUserProfile(userId)
        }

    /**
     * 从本地缓存获取当前用户资料.
     */
    suspend fun currentUserProfile(): Result<LDUserProfile?> {
        // A null or whitespace-only ready id is treated as "no current user" and gives a
        // successful null, not a failure.
        val userId = readyUserId()?.trim().orEmpty()
        if (userId.isBlank()) return Result.success(null)
        return getUserProfileFromLocal(userId)
    }

    /**
     * 从本地缓存获取用户资料.
     */
    suspend fun getUserProfileFromLocal(userId: String): Result<LDUserProfile?> {
        // Any exception from the store is turned into Result.failure instead of being thrown to
        // the caller.
        return runCatching { LDUserProfileManagerImpl.getStoredUserProfile(userId) }
    }

    /**
     * 直接通过接口获取最新的用户资料.
     */
    suspend fun getUserProfileFromServer(userId: String): Result<LDUserProfile?> {
        return LDUserProfileManagerImpl.getUserProfileFromServer(userId)
    }

    /**
     * 从服务端刷新当前用户资料.
     */
    suspend fun refreshCurrentUserProfile(): Result<LDUserProfile?> {
        return LDUserProfileManagerImpl.refreshCurrentUserProfile()
    }

    /**
     * 从服务端刷新指定用户资料.
     */
    suspend fun refreshUserProfiles(userIds: Collection<String>): Result<List<LDUserProfile>> {
        return LDUserProfileManagerImpl.refreshUserProfiles(userIds)
    }

    /**
     * 更新当前用户资料(昵称/签名/头像).
     *
     * 流程: 参数校验 → 调用「更新当前用户资料」接口 → 调用头像更新接口 → 落地本地缓存.
     */
    @Suppress("CyclomaticComplexMethod", "TooGenericExceptionCaught")
    suspend fun updateCurrentUserProfile(param: LDUpdateCurrentUserProfileParam): Result<LDUserProfile> {
        // Only nickname and avatarUrl are trimmed. The signature is passed through as given, so a
        // blank signature is allowed.
        val nickname = param.nickname?.trim()
        val avatarUrl = param.avatarUrl?.trim()
        when {
            // A null field means "leave unchanged", but a field set only to whitespace is
            // rejected. For example, nickname "  " trims to "" and fails with INVALID_ARGUMENT.
            param.nickname != null && nickname.isNullOrEmpty() -> {
                return Result.failure(
                    LDSdkException(
                        sdkError = LDSdkError.INVALID_ARGUMENT,
                        detail = "nickname is blank"
                    )
                )
            }

            param.avatarUrl != null && avatarUrl.isNullOrEmpty() -> {
                return Result.failure(
                    LDSdkException(
                        sdkError = LDSdkError.INVALID_ARGUMENT,
                        detail = "avatarUrl is blank"
                    )
                )
            }
        }

        val normalizedUpdate = LDNormalizedCurrentUserProfileUpdate(
            nickname = nickname,
            signature = param.signature,
            avatarUrl = avatarUrl
        )
        // A request that changes no field is rejected before any session check or network call.
        if (normalizedUpdate.nickname == null && normalizedUpdate.signature == null && normalizedUpdate.avatarUrl == null) {
            return Result.failure(
                LDSdkException(
                    sdkError = LDSdkError.INVALID_ARGUMENT,
                    detail = "no current user profile fields"
                )
            )
        }

        // No network call is made without a ready user, because the merged result must be saved
        // under that user's id.
        val userId = readyUserId()
            ?: return Result.failure(
                LDSdkException(
                    sdkError = LDSdkError.SDK_USER_SCOPE_NOT_READY
                )
            )

        return try {
            // Nickname and signature go in one request, and it is skipped when only the avatar
            // changes. If this call succeeds but the avatar call then fails, the failure is
            // returned and nothing is saved locally.
            if (normalizedUpdate.nickname != null || normalizedUpdate.signature != null) {
                when (
                    val callResult = LDSdkNetworkApiImpl.user.updateCurrentUserProfile(
                        LDUpdateCurrentUserProfileRequest(
                            nickname = normalizedUpdate.nickname,
                            signature = normalizedUpdate.signature
                        )
                    )
                ) {
                    is ILDApiCallResult.Success -> Unit
                    is ILDApiCallResult.Failure -> throw callResult.failure.toException()
                }
            }

            // Runs after the profile request, so a failed profile request stops the flow before
            // the avatar request is sent.
            if (normalizedUpdate.avatarUrl != null) {
                when (val callResult = LDSdkNetworkApiImpl.user.updateCurrentUserAvatar(normalizedUpdate.avatarUrl)) {
                    is ILDApiCallResult.Success -> Unit
                    is ILDApiCallResult.Failure -> throw callResult.failure.toException()
                }
            }

            // Local state changes only here, once every needed remote call has succeeded.
            Result.success(
                saveCurrentUserProfileToLocal(
                    userId = userId,
                    update = normalizedUpdate
                )
            )
        } catch (e: Throwable) {
            // 协程取消需要继续向上传递
            if (e is CancellationException) throw e
            // Every other throwable, including API failures converted by toException, is returned
            // as Result.failure.
            Result.failure(e)
        }
    }
}
