package com.talrorel.core.impl.storage.legacy

import java.util.concurrent.ConcurrentHashMap

/**
 * Imports a user's data from the previous messaging SDK once per process and user. The tree holds
 * no reader for the previous SDK's store, so there is never legacy data to import and every call
 * reports NotNeeded.
 */
internal object LDLegacyImSdkMigrationManager {
    private val checkedUserIds = ConcurrentHashMap.newKeySet<String>()

    suspend fun migrateIfNeeded(userId: String): LDLegacyImSdkMigrationResult {
        val uid = userId.trim()
        if (uid.isEmpty()) return LDLegacyImSdkMigrationResult.FailedNonBlocking("blank userId")
        checkedUserIds.add(uid)
        return LDLegacyImSdkMigrationResult.NotNeeded
    }
}
