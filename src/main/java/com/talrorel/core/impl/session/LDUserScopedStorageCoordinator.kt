/*
 * Switches the SDK between users. activateUser normalizes the id, pushes it through three
 * components in a fixed order and then publishes Ready in state. Callbacks stored per user in
 * pendingCallbacks run once that user is Ready, and all of them are dropped when the scope is
 * cleared.
 */
package com.talrorel.core.impl.session

import com.talrorel.core.impl.chat.runtime.LDConversationRuntimeStore
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.storage.user.LDActivatedUserPreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * SDK 内部统一管理“当前用户作用域”切换的协调器。
 *
 * 职责边界：
 * - 维护当前会话用户和本地存储 owner 的切换时序。
 * - 按顺序驱动消息数据库、激活用户 KV、会话消息运行态等用户级协作者。
 * - 保存等待某个用户切换完成的回调，等该用户切换完成后再执行。
 */
internal object LDUserScopedStorageCoordinator {

    val state = MutableStateFlow<LDUserScopeState>(LDUserScopeState.Inactive)
    /**
     * These entries are only touched under this object's monitor, and each list is removed as a
     * whole when its user becomes Ready.
     */
    val pendingCallbacks = linkedMapOf<String, MutableList<() -> Unit>>()

    /**
     * Order matters: the database owner is set first, then the preference store, then the runtime
     * cache is cleared.
     */
    private val components: List<LDUserScopedComponent> = listOf(
        MessageDatabaseComponent,
        ActivatedUserPreferenceComponent,
        ConversationRuntimeComponent,
    )

    fun currentReadyUserId(): String? {
        return (state.value as? LDUserScopeState.Ready)?.userId
    }

    fun isReadyUser(userId: String?): Boolean {
        val normalized = normalizeUserId(userId) ?: return false
        return currentReadyUserId() == normalized
    }

    fun normalizeUserId(userId: String?): String? {
        return userId?.trim()?.takeIf { it.isNotEmpty() }
    }

    fun activateUser(userId: String?) {
        val normalizedUserId = normalizeUserId(userId)
        if (normalizedUserId == null) {
            // A null or blank id resets every component and discards callbacks for all users.
            components.forEach { component ->
                component.applyUserId(null)
            }
            synchronized(this) {
                pendingCallbacks.clear()
            }
            state.value = LDUserScopeState.Inactive
            return
        }

        // If the scope is already Ready for the same user, Activating is skipped. For example,
        // Ready("a") followed by activateUser(" a ") reruns the components, and StateFlow does not
        // re-emit the equal Ready("a").
        if (state.value != LDUserScopeState.Ready(normalizedUserId)) {
            state.value = LDUserScopeState.Activating(normalizedUserId)
        }

        components.forEach { component ->
            component.applyUserId(normalizedUserId)
        }
        // Ready is published only after every component has applied the id. If a component throws,
        // the state stays Activating and no callbacks run.
        state.value = LDUserScopeState.Ready(normalizedUserId)

        // Callbacks are removed under the lock but invoked outside it, so they run without holding
        // the monitor. Callbacks for other users stay queued.
        val callbacks = synchronized(this) {
            pendingCallbacks.remove(normalizedUserId)
        }.orEmpty()
        callbacks.forEach { callback ->
            callback()
        }
    }

    private interface LDUserScopedComponent {
        fun applyUserId(userId: String?)
    }

    /**
     * 数据库 owner 组件：
     * 更新存储层当前 owner。
     */
    private object MessageDatabaseComponent : LDUserScopedComponent {
        override fun applyUserId(userId: String?) {
            LDStorageProvider.setCurrentUserId(LDStorageProvider.normalizeUserId(userId))
        }
    }

    /**
     * 激活用户偏好组件：
     * 驱动活跃用户 KV 镜像或匿名兜底切换。
     */
    private object ActivatedUserPreferenceComponent : LDUserScopedComponent {
        override fun applyUserId(userId: String?) {
            // A null or blank id maps to the "anonymous" key.
            LDActivatedUserPreferenceStore.setActiveUserId(userId?.trim()?.takeIf { it.isNotEmpty() } ?: "anonymous")
        }
    }

    /**
     * 会话消息运行态组件：
     * 清空旧用户遗留的会话运行态缓存。
     */
    private object ConversationRuntimeComponent : LDUserScopedComponent {
        override fun applyUserId(userId: String?) {
            // Both collections are cleared for any id, null included, under the store's own lock.
            synchronized(LDConversationRuntimeStore.lock) {
                LDConversationRuntimeStore.sessions.clear()
                LDConversationRuntimeStore.ownerOrder.clear()
            }
        }
    }
}
