/*
 * Loads the locally saved user id and token from a preference store, and treats a session as
 * absent when either field is blank.
 */
package com.talrorel.core.impl.session

import com.talrorel.core.impl.storage.ILDPreferenceStore
import androidx.room.SdkDependencyProvider

/**
 * SDK 内部本地会话存储，读取 `userId` 和 `token`。
 */
object LDSdkLocalSessionStore {

    private val emptySession = LDSdkLocalSession()

    /**
     * This is resolved once, on first access, under a lock, and cast to ILDPreferenceStore; a
     * provider result of another type throws ClassCastException.
     */
    val preferenceStore: ILDPreferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SdkDependencyProvider(28)() as ILDPreferenceStore
    }

    /**
     * userId 或 token 为空白时返回 null。
     */
    suspend fun read(): LDSdkLocalSession? {
        // A missing entry yields the default session with empty fields, which the check below
        // turns into null.
        val session = preferenceStore.getObject(
            key = "ld_sdk_local_session",
            defaultValue = emptySession,
            classOfT = LDSdkLocalSession::class.java,
        ) as LDSdkLocalSession
        return session.takeIf { it.userId.isNotBlank() && it.token.isNotBlank() }
    }
}
