/*
 * Declares the runtime contract for session, connection and network state, SDK and domain events,
 * the includeArchived display choice, and account actions such as token login, visibility and
 * friend-add settings, and logout. The members are split by the LDPreInitializationCallable
 * marker. The observers except observeIncludeArchived, currentUserId, isInitialized,
 * clearLocalSession and listener add and remove carry it. isConnected, the includeArchived
 * members, login, the two setting updates and logout do not. Connection and network state are
 * StateFlows, so a current value can always be read, while the other streams are plain Flows.
 */
package com.talrorel.core.common.sdk.runtime

import com.talrorel.core.common.event.LDDomainEvent
import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.sdk.LDPreInitializationCallable
import com.talrorel.core.common.session.LDSessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** 提供登录态、联网状态和领域事件的订阅与管理能力。 */
interface ILDRuntimeManager {
    /** 监听会话状态。 */
    @LDPreInitializationCallable
    fun observeSessionState(): Flow<LDSessionState>

    /**
     * Stream form of the user identifier that currentUserId returns as a single value.
     */
    @LDPreInitializationCallable
    fun observeCurrentUserId(): Flow<String>

    /** 监听 SDK 事件。 */
    @LDPreInitializationCallable
    fun observeEvents(): Flow<LDSdkEvent>

    /** 监听领域事件。 */
    @LDPreInitializationCallable
    fun observeDomainEvents(): Flow<LDDomainEvent>

    /** 监听当前连接状态。 */
    @LDPreInitializationCallable
    fun observeConnectionState(): StateFlow<LDConnectionState>

    /** 监听网络是否可用。 */
    @LDPreInitializationCallable
    fun observeNetworkAvailable(): StateFlow<Boolean>

    /** 当前生效的用户标识。 */
    @LDPreInitializationCallable
    fun currentUserId(): String

    /** SDK 是否已初始化。 */
    @LDPreInitializationCallable
    fun isInitialized(): Boolean

    /** 当前是否已连接。 */
    fun isConnected(): Boolean

    /** 记录当前用户选择的 includeArchived 展示状态。 */
    fun setIncludeArchived(enabled: Boolean): Result<Unit>

    /** 读取当前用户选择的 includeArchived 展示状态。 */
    fun isIncludeArchived(): Boolean

    /**
     * Stream form of the includeArchived value that isIncludeArchived reads once.
     */
    fun observeIncludeArchived(): Flow<Boolean>

    /** 使用 token 建立登录态。 */
    suspend fun loginWithToken(token: String): Result<Unit>

    /** 切换本端在线状态展示可见性。 */
    suspend fun updateMyOnlineVisibility(visible: Boolean): Result<Unit>

    /** 切换当前用户是否允许他人添加好友的设置。 */
    suspend fun updateAllowFriendAdd(allowFriendAdd: Boolean): Result<Unit>

    /** 退出当前登录态。 */
    suspend fun logout(timeoutMs: Long = 3000L): Result<Unit>

    /** 清理本地会话数据。 */
    @LDPreInitializationCallable
    suspend fun clearLocalSession()

    /** 注册 runtime 监听器。 */
    @LDPreInitializationCallable
    fun addRuntimeListener(listener: LDRuntimeListener)

    /** 移除 runtime 监听器。 */
    @LDPreInitializationCallable
    fun removeRuntimeListener(listener: LDRuntimeListener)
}
