package com.talrorel.core.impl.storage.legacy

/**
 * Outcome of importing a user's data from the previous messaging SDK. A failure never blocks
 * login.
 */
internal sealed interface LDLegacyImSdkMigrationResult {
    data class Success(
        val messageImported: Int,
        val conversationImported: Int,
        val profileImported: Int,
        val relationImported: Int,
        val notificationImported: Int,
        val notificationSkipped: Int,
        val notificationCheckpointSeq: Long,
        val messageMaxSeq: Long
    ) : LDLegacyImSdkMigrationResult

    data class FailedNonBlocking(val reason: String) : LDLegacyImSdkMigrationResult

    /** Nothing to import: no legacy data for the user, or it was imported before. */
    data object NotNeeded : LDLegacyImSdkMigrationResult
}
