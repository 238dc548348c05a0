/*
 * Keeps the active user id, starting as "anonymous", in an atomic reference that setActiveUserId
 * overwrites for all threads.
 */
package com.talrorel.core.impl.storage.user

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

internal object LDActivatedUserPreferenceStore {
    private const val DEFAULT_USER_ID = "anonymous"

    private val activeUserId = AtomicReference(DEFAULT_USER_ID)
    private val caches = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    fun setActiveUserId(userId: String) {
        activeUserId.set(userId)
    }

}
