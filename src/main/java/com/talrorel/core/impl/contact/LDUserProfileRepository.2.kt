/*
 * Keeps stored user profiles in step with local writes and server fetches, and tells the rest of
 * the SDK when they change. Each write path builds entities, compares them with the stored rows
 * through changedProfileFields, and stops early when nothing differs. Only after a row is written
 * does it publish a domain event, then notify LDContactEventCenter, then refresh the conversation
 * read models for the affected users. The current user id splits notices into self and contact
 * kinds, and it decides whether privacy flags from the input are kept.
 */
package com.talrorel.core.impl.contact

import androidx.room.withTransaction
import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.conversation.ConversationDispatchFunction
import com.talrorel.core.impl.event.LDDomainEventBus
import com.talrorel.core.impl.event.LDInternalDomainEventSource
import com.talrorel.core.impl.event.LDInternalProfileDomainEvent
import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.network.model.account.LDUserDetail
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.storage.conversation.LDConversationReadModelUpdater
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.entity.LDUserProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Trimmed profile ids are compared with currentUserId exactly as it was given.
 */
internal class LDUserProfileRepository(
    private val database: LDMessageDatabase,
    private val currentUserId: String
) {
    private val userProfileDao = database.userProfileDao()

    /**
     * Merges one profile into its stored row. An id that is blank after trimming is ignored
     * without error.
     */
    suspend fun upsertLocal(profile: LDUserProfile) {
        val userId = profile.userId.trim()
        if (userId.isBlank()) {
            return
        }

        val now = System.currentTimeMillis()
        val existingProfile = userProfileDao.find(userId)
        // A blank nickname keeps the stored one, or becomes empty when no row exists. Null avatar,
        // signature or account keep their stored values, so this path cannot clear them.
        val nickname = profile.nickname.trim().ifBlank { existingProfile?.nickname.orEmpty() }
        val upsertedProfile = LDUserProfileEntity(
            userId = userId,
            nickname = nickname,
            avatar = profile.avatar ?: existingProfile?.avatar,
            signature = profile.signature ?: existingProfile?.signature,
            account = profile.accountId ?: existingProfile?.account,
            status = existingProfile?.status,
            allowFriendAdd = if (userId == currentUserId) {
                profile.allowFriendAdd ?: existingProfile?.allowFriendAdd
            } else {
                existingProfile?.allowFriendAdd
            },
            showOnlineStatus = if (userId == currentUserId) {
                profile.showOnlineStatus ?: existingProfile?.showOnlineStatus
            } else {
                existingProfile?.showOnlineStatus
            },
            serverUpdatedAt = existingProfile?.serverUpdatedAt ?: 0L,
            localUpdatedAt = now
        )
        // The receiver is null when no row exists. An empty result means the write and every
        // notice are skipped.
        val changedFields = existingProfile.changedProfileFields(upsertedProfile)
        if (changedFields.isEmpty()) {
            return
        }
        // The row is written before the notices go out, so listeners that read the store see the
        // new values.
        userProfileDao.upsert(upsertedProfile)
        publishProfileChanges(
            profiles = listOf(upsertedProfile),
            changedFields = changedFields,
            source = LDInternalDomainEventSource.LOCAL_API
        )
        publishContactEvents(listOf(upsertedProfile.userId))
        syncProfilesToConversationReadModels(listOf(upsertedProfile), LDInternalDomainEventSource.LOCAL_API)
    }

    /**
     * Uses the pair key as the id, not profile.userId. Keys are only checked for blankness, not
     * trimmed. For a duplicated key, distinctBy keeps the first pair and drops the later ones.
     */
    suspend fun upsertLocalAll(profiles: List<Pair<String, LDUserProfile>>) {
        val normalizedProfiles = profiles
            .asSequence()
            .filter { it.first.isNotBlank() }
            .distinctBy { it.first }
            .toList()
        if (normalizedProfiles.isEmpty()) {
            return
        }

        val now = System.currentTimeMillis()
        // Loads every existing row in one query and indexes it by userId for the merge below.
        val existingById = userProfileDao.findByIds(normalizedProfiles.map { (userId, _) -> userId })
            .associateBy { it.userId }
        // Applies the same merge rules as upsertLocal, with a single shared timestamp for the
        // whole batch.
        val mergedProfiles = normalizedProfiles.map { (userId, profile) ->
            val existingProfile = existingById[userId]
            val nickname = profile.nickname.trim().ifBlank { existingProfile?.nickname.orEmpty() }
            LDUserProfileEntity(
                userId = userId,
                nickname = nickname,
                avatar = profile.avatar ?: existingProfile?.avatar,
                signature = profile.signature ?: existingProfile?.signature,
                account = profile.accountId ?: existingProfile?.account,
                status = existingProfile?.status,
                allowFriendAdd = if (userId == currentUserId) {
                    profile.allowFriendAdd ?: existingProfile?.allowFriendAdd
                } else {
                    existingProfile?.allowFriendAdd
                },
                showOnlineStatus = if (userId == currentUserId) {
                    profile.showOnlineStatus ?: existingProfile?.showOnlineStatus
                } else {
                    existingProfile?.showOnlineStatus
                },
                serverUpdatedAt = existingProfile?.serverUpdatedAt ?: 0L,
                localUpdatedAt = now
            )
        }
        val changedProfiles = mergedProfiles.filter { profile ->
            existingById[profile.userId].changedProfileFields(profile).isNotEmpty()
        }
        if (changedProfiles.isEmpty()) {
            return
        }
        // All changed rows are written in one transaction, so the batch is stored whole or not at
        // all.
        database.withTransaction {
            userProfileDao.upsertAll(changedProfiles)
        }
        // Every notice carries the union of all changed fields. If A changed only one field and B
        // only another, both are reported with both fields.
        val changedFields = changedProfiles
            .flatMap { profile ->
                existingById[profile.userId].changedProfileFields(profile)
            }
            .toSet()
        publishProfileChanges(
            profiles = changedProfiles,
            changedFields = changedFields,
            source = LDInternalDomainEventSource.LOCAL_API
        )
        publishContactEvents(changedProfiles.map { it.userId })
        syncProfilesToConversationReadModels(changedProfiles, LDInternalDomainEventSource.LOCAL_API)
    }

    /**
     * A blank id returns null without touching the database.
     */
    suspend fun getUserProfileFromLocal(userId: String): LDUserProfile? {
        return userId.trim()
            .takeIf { it.isNotBlank() }
            ?.let { normalizedUserId ->
                userProfileDao.find(normalizedUserId)?.toUserProfile()
            }
    }

    // The stored profile of one user, re-emitted when its row changes.
    fun observeUserProfile(userId: String): Flow<LDUserProfile?> =
        userProfileDao.observe(userId.trim()).map { it?.toUserProfile() }.distinctUntilChanged()

    /**
     * Returns the subset of the given ids that have a stored row, after trimming and removing
     * duplicates. Empty input skips the query.
     */
    suspend fun getExistingUserProfileIds(userIds: List<String>): Set<String> {
        val normalizedUserIds = userIds
            .asSequence()
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()
            .toList()
        if (normalizedUserIds.isEmpty()) {
            return emptySet()
        }
        return userProfileDao.findByIds(normalizedUserIds)
            .mapTo(LinkedHashSet()) { it.userId }
    }

    /**
     * Fetches one profile from the server and stores it, notifying listeners only when a field
     * differs.
     */
    suspend fun getUserProfileFromServer(userId: String): Result<LDUserProfile> {
        val doc = userId.trim()
        if (doc.isBlank()) {
            return Result.failure(LDSdkException(LDSdkError.USER_ID_REQUIRED))
        }
        return when (val result = LDSdkNetworkApiImpl.person.getUserById(doc)) {
            is ILDApiCallResult.Failure -> Result.failure(result.failure.toException())

            is ILDApiCallResult.Success -> {
                // The success value is converted through ConversationDispatchFunction(9). A null
                // result fails with USER_PROFILE_EMPTY.
                val detail = ConversationDispatchFunction(9)(result.value) as LDUserDetail? ?: return Result.failure(
                    LDSdkException(LDSdkError.USER_PROFILE_EMPTY)
                )
                // Prefers the id returned by the server. The requested id is used only when the
                // server's id is null or blank.
                val userId = detail.id?.trim().orEmpty().ifBlank { doc }
                val isCurrentUser = userId == currentUserId
                val now = System.currentTimeMillis()
                // Unlike the local merge, the server data replaces every field. Server nulls
                // overwrite stored values, and another user's privacy flags are set to null.
                // serverUpdatedAt is written as 0.
                val entity = LDUserProfileEntity(
                    userId = userId,
                    nickname = detail.name?.trim().orEmpty(),
                    avatar = detail.avatarUrl,
                    signature = detail.signature,
                    account = detail.accountId,
                    status = detail.enable,
                    allowFriendAdd = if (isCurrentUser) detail.allowFriendAdd else null,
                    showOnlineStatus = if (isCurrentUser) detail.showOnlineStatus else null,
                    serverUpdatedAt = 0L,
                    localUpdatedAt = now
                )
                val existing = userProfileDao.find(userId)
                val changedFields = existing.changedProfileFields(entity)
                // When nothing differs, the freshly built profile is still returned, but nothing
                // is written and no notices go out.
                if (changedFields.isEmpty()) {
                    return Result.success(entity.toUserProfile())
                }
                userProfileDao.upsert(entity)
                publishProfileChanges(
                    profiles = listOf(entity),
                    changedFields = changedFields,
                    source = LDInternalDomainEventSource.HTTP_SYNC
                )
                publishContactEvents(listOf(entity.userId))
                syncProfilesToConversationReadModels(listOf(entity), LDInternalDomainEventSource.HTTP_SYNC)
                Result.success(entity.toUserProfile())
            }
        }
    }

    /**
     * Creates a new updater per call and refreshes conversations one user at a time, after
     * trimming ids and removing blanks and duplicates.
     */
    private suspend fun syncProfilesToConversationReadModels(
        profiles: List<LDUserProfileEntity>,
        source: LDInternalDomainEventSource
    ) {
        if (profiles.isEmpty()) {
            return
        }
        val updater = LDConversationReadModelUpdater(database)
        profiles
            .asSequence()
            .map { it.userId.trim() }
            .filter { userId -> userId.isNotBlank() }
            .distinct()
            .forEach { userId ->
                updater.refreshConversationsFor(listOf(userId), source)
            }
    }

    /**
     * Sends one CurrentUserProfileChanged for the current user, if present. Sends one
     * UserProfileChanged that lists every other user. Both carry the same changedFields.
     */
    private fun publishProfileChanges(
        profiles: List<LDUserProfileEntity>,
        changedFields: Set<String>,
        source: LDInternalDomainEventSource
    ) {
        val userIds = profiles
            .map { profile -> profile.userId.trim() }
            .filter { userId -> userId.isNotBlank() }
            .distinct()
        // Nothing is published when there are no usable ids or no changed fields.
        if (userIds.isEmpty() || changedFields.isEmpty()) {
            return
        }
        val selfUserId = userIds.filter { userId -> userId == currentUserId }
        selfUserId.forEach { userId ->
            LDDomainEventBus.publish(
                LDInternalProfileDomainEvent.CurrentUserProfileChanged(
                    currentUserId,
                    LDDomainEventBus.nextEventId(),
                    System.currentTimeMillis(),
                    source,
                    userId,
                    changedFields
                )
            )
        }
        // Returns when only the current user changed, so no contact event is sent with an empty
        // list.
        val contactUserIds = userIds.filterNot { userId -> userId == currentUserId }.takeIf { and ->
            and.isNotEmpty()
        } ?: return
        LDDomainEventBus.publish(
            LDInternalProfileDomainEvent.UserProfileChanged(
                currentUserId,
                LDDomainEventBus.nextEventId(),
                System.currentTimeMillis(),
                source,
                contactUserIds,
                changedFields
            )
        )
    }

    /**
     * Sends the self notice only when the current user is among the ids.
     */
    private fun publishContactEvents(userIds: List<String>) {
        val normalizedUserIds = userIds
            .map { userId -> userId.trim() }
            .filter { userId -> userId.isNotBlank() }
            .distinct()
        val selfUserIds = normalizedUserIds.filter { userId -> userId == currentUserId }
        val contactUserIds = normalizedUserIds.filterNot { userId -> userId == currentUserId }
        selfUserIds.forEach { userId ->
            LDContactEventCenter.notifySelfProfileChanged(userId)
        }
        // Called even when contactUserIds is empty, for example when only the current user
        // changed.
        LDContactEventCenter.notifyUserProfilesChanged(contactUserIds)
    }
}
