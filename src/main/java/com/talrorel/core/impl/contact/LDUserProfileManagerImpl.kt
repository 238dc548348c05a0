/*
 * Keeps user profiles for the SDK's current ready user in step with the server and exposes them as
 * flows read from that user's local repository. Refresh and sync calls trim and dedupe ids, check
 * the ready user, then go through fetchAndPersist. fetchAndPersist shares one in-flight fetch per
 * owner:user key and caps concurrent fetches at four. Background sync sends requests through an
 * unbounded channel drained by a single loop, and pendingSyncKeys stops a key from being queued
 * twice. Observation switches to a new repository whenever the ready user changes and shares one
 * cached flow per profile id.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.common.cache.LDFlowCache
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.ConcurrentHashMap

object LDUserProfileManagerImpl {
    /**
     * SupervisorJob keeps one failed fetch or consumer coroutine from cancelling the other
     * children of this scope.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    /**
     * Holds one shared flow per trimmed profile id and is only touched while holding
     * profileCache.lock.
     */
    private val profileCache = LDFlowCache<String, Flow<LDUserProfile?>>()
    /**
     * Keyed as "owner:user". Each entry is removed when its deferred completes, so a later call
     * starts a fresh fetch.
     */
    private val inFlightRequests = ConcurrentHashMap<String, Deferred<Result<LDUserProfile?>>>()
    /**
     * Holds the keys that are queued or currently being processed by the channel consumer.
     */
    private val pendingSyncKeys = ConcurrentHashMap.newKeySet<String>()
    /**
     * With an UNLIMITED buffer, trySend fails only when the channel is closed.
     */
    private val syncChannel = Channel<UserProfileSyncRequest>(Channel.UNLIMITED)
    /**
     * Limits performFetch to four running at once across refresh, sync and direct fetches.
     */
    private val fetchSemaphore = Semaphore(4)

    internal data class UserProfileSyncRequest(
        val ownerUserId: String,
        val userId: String,
    ) {
        // Builds the same format as requestKey in fetchAndPersist, e.g. owner " a " and user "b"
        // give "a:b".
        val key: String
            get() = "${ownerUserId.trim()}:${userId.trim()}"
    }

    init {
        // A single consumer handles queued requests one after another. The finally block clears
        // the key even on failure, so the same id can be queued again.
        scope.launch {
            for (request in syncChannel) {
                try {
                    fetchAndPersist(request)
                } finally {
                    pendingSyncKeys.remove(request.key)
                }
            }
        }
        scope.launch {
            // Keeps one collector on the ready-user flow for the object's lifetime and discards
            // its values.
            LDSdkSessionCoordinator.observeReadyUserId().collect { }
        }
    }

    /**
     * 监听指定 userId 的用户资料变化。
     *
     * @param userId 用户唯一 ID。
     * @return 用户资料变化的 Flow。
     */
    fun observeUserProfile(userId: String): Flow<LDUserProfile?> {
        val trimmedUserId = userId.trim()
        // A blank id gets a one-shot flow that emits only null.
        if (trimmedUserId.isBlank()) return flowOf(null)
        // Locking makes concurrent callers for the same id receive the same flow instance.
        return synchronized(profileCache.lock) {
            profileCache.flows[trimmedUserId] ?: run {
                // runningFold first emits its Pending seed and then a state per ready-user value,
                // and drop(1) removes that seed. Only the ready user chosen by the session reaches
                // flatMapLatest.
                val created = LDSdkSessionCoordinator.observeReadyUserId()
                    .runningFold(ProfileSessionState.Pending as ProfileSessionState) { _, currentUserId ->
                        if (currentUserId.isNullOrBlank()) {
                            ProfileSessionState.Cleared
                        } else {
                            ProfileSessionState.Ready(currentUserId)
                        }
                    }
                    .drop(1)
                    .flatMapLatest { switchState ->
                        when (switchState) {
                            is ProfileSessionState.Ready ->
                                LDStorageProvider.getUserProfileRepository(switchState.ownerUserId)
                                    .observeUserProfile(trimmedUserId)
                            ProfileSessionState.Cleared -> flowOf(null)
                            ProfileSessionState.Pending -> emptyFlow()
                        }
                    }
                    .stateIn<Any?>(scope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), UninitializedProfileState)
                    .flatMapLatest { state ->
                        if (state is UninitializedProfileState) emptyFlow() else flowOf(state as LDUserProfile?)
                    }
                profileCache.flows[trimmedUserId] = created
                // Evict the oldest entries once the cache grows beyond 200 flows.
                while (profileCache.flows.size > 200) {
                    val eldestKey = profileCache.flows.entries.firstOrNull()?.key ?: break
                    profileCache.flows.remove(eldestKey)
                }
                created
            }
        }
    }

    /**
     * Ready carries the owner whose repository should be read.
     */
    private sealed interface ProfileSessionState {
        data object Pending : ProfileSessionState
        data object Cleared : ProfileSessionState
        data class Ready(val ownerUserId: String) : ProfileSessionState
    }

    /**
     * A sentinel separate from null, so "nothing loaded yet" differs from "profile absent".
     */
    private data object UninitializedProfileState

    private suspend fun fetchDeferredProfile(ownerUserId: String, userId: String): Result<LDUserProfile?> {
        return fetchAndPersist(UserProfileSyncRequest(ownerUserId, userId))
    }

    private fun isCandidateUserId(userId: String): Boolean {
        return userId.isNotBlank()
    }

    private fun normalizeUserIdValue(raw: String): String {
        return raw.trim()
    }

    /**
     * 批量刷新用户资料。
     *
     * @param userIds 待刷新的 userId 列表。
     * @return 刷新结果列表（随获取结果返回）。
     */
    suspend fun refreshUserProfiles(userIds: Collection<String>): Result<List<LDUserProfile>> {
        return try {
            val targetUserIds = userIds
                .asSequence()
                .map(::normalizeUserIdValue)
                .filter(::isCandidateUserId)
                .distinct()
                .toList()
            if (targetUserIds.isEmpty()) {
                return Result.success(emptyList())
            }
            val ownerUserId = readyUserId()
                ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
            // The fetches are started in the object's scope. fetchAndPersist turns errors into
            // Result values, so awaitAll collects one result per id.
            val results = supervisorScope {
                refreshUserProfileResults(targetUserIds, ownerUserId)
            }
            // Null results (not found, or the owner changed) are dropped. For example, ids a, b
            // and c giving a profile, null and a failure return a one-element list. The first
            // failure is thrown only when no profile was obtained, and it becomes a failure Result
            // below. If every result is null, the call returns an empty list.
            val successProfiles = results.mapNotNull { it.getOrNull() }
            if (successProfiles.isEmpty()) {
                results.firstNotNullOfOrNull { it.exceptionOrNull() }?.let { throw it }
            }
            Result.success(successProfiles)
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown so callers can cancel this call cooperatively.
            throw cancellationException
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    private suspend fun refreshUserProfileResults(
        userIds: List<String>,
        ownerUserId: String,
    ): List<Result<LDUserProfile?>> {
        return userIds.map { userId ->
            scope.async {
                fetchDeferredProfile(ownerUserId, userId)
            }
        }.awaitAll()
    }

    /**
     * 批量同步缺失的用户资料（本地不存在则拉取并回填）。
     *
     * @param userIds 待同步的 userId 列表。
     */
    suspend fun syncUserProfilesIfMissing(userIds: List<String>): Result<Unit> {
        return try {
            val targetUserIds = userIds
                .asSequence()
                .map(::normalizeUserIdValue)
                .filter(::isCandidateUserId)
                .distinct()
                .toList()
            if (targetUserIds.isEmpty()) {
                return Result.success(Unit)
            }
            val ownerUserId = readyUserId()
                ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
            // This only queues the work. Success is returned before any fetch runs, and fetch
            // errors are not reported back.
            enqueueMissingUserProfileSync(ownerUserId, targetUserIds)
            Result.success(Unit)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    /**
     * 刷新当前登录用户的用户资料（远端拉取并回填本地）。
     *
     * @return 当前用户的最新资料。
     */
    suspend fun refreshCurrentUserProfile(): Result<LDUserProfile?> {
        // A missing ready user becomes blank here and yields CURRENT_USER_UNAVAILABLE rather than
        // SDK_USER_SCOPE_NOT_READY.
        val userId = readyUserId()?.trim().orEmpty()
        if (userId.isBlank()) {
            return Result.failure(LDSdkException(LDSdkError.CURRENT_USER_UNAVAILABLE))
        }
        return getUserProfileFromServer(userId)
    }

    /**
     * 保存用户资料到本地（仅写入 DB）。
     *
     * @param userId 用户唯一 ID。
     * @param profile 待保存的资料对象。
     */
    suspend fun saveUserProfile(userId: String, profile: LDUserProfile) {
        val uid = userId.trim()
        if (uid.isBlank()) return
        // The repository is chosen by the given userId here, not by readyUserId.
        LDStorageProvider.getUserProfileRepository(uid).upsertLocal(profile)
    }

    /**
     * 仅从本地获取用户资料（不触发任何远端拉取）。
     *
     * @param userId 用户唯一 ID。
     * @return 本地用户资料；缺失时返回 null。
     */
    suspend fun getStoredUserProfile(userId: String): LDUserProfile? {
        val sdkScopeUserId = readyUserId() ?: return null
        return LDStorageProvider.getUserProfileRepository(sdkScopeUserId).getUserProfileFromLocal(userId)
    }

    suspend fun getUserProfileFromServer(userId: String): Result<LDUserProfile?> {
        val targetUserId = userId.trim()
        if (targetUserId.isBlank()) {
            return Result.failure(LDSdkException(LDSdkError.USER_ID_REQUIRED))
        }
        val ownerUserId = readyUserId()
            ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            // getOrThrow turns a failed fetch into an exception, which the catch below wraps back
            // into a failure.
            Result.success(
                fetchAndPersist(
                    UserProfileSyncRequest(
                        ownerUserId = ownerUserId,
                        userId = targetUserId,
                    ),
                ).getOrThrow(),
            )
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    suspend fun enqueueMissingUserProfileSync(
        ownerUserId: String,
        userIds: Collection<String>,
    ) {
        val normalizedOwnerUserId = ownerUserId.trim()
        if (normalizedOwnerUserId.isBlank()) return
        val candidateUserIds = userIds
            .asSequence()
            .map(::normalizeUserIdValue)
            .filter(::isCandidateUserId)
            .distinct()
            .toList()
        if (candidateUserIds.isEmpty()) return
        // The repository reports which ids are already stored. For example, candidates a, b and c
        // with b stored enqueue only a and c.
        val existingUserIds = LDStorageProvider.getUserProfileRepository(normalizedOwnerUserId)
            .getExistingUserProfileIds(candidateUserIds)
        val missingUserIds = candidateUserIds.filterNot(existingUserIds::contains)
        if (missingUserIds.isNotEmpty()) {
            enqueueUserProfileSyncIfNeeded(
                ownerUserId = normalizedOwnerUserId,
                userIds = missingUserIds,
            )
        }
    }

    fun enqueueUserProfileSyncIfNeeded(ownerUserId: String, userIds: Collection<String>) {
        val normalizedOwnerUserId = ownerUserId.trim()
        if (normalizedOwnerUserId.isBlank()) return
        val candidateUserIds = userIds
            .asSequence()
            .map(::normalizeUserIdValue)
            .filter(::isCandidateUserId)
            .distinct()
            .map { userId -> UserProfileSyncRequest(normalizedOwnerUserId, userId) }
            .distinctBy { request -> request.key }
        for (request in candidateUserIds) {
            // add returns false for a key that is already pending, so trySend runs only for new
            // keys. If the send fails, the key is released so a later call can retry it.
            if (pendingSyncKeys.add(request.key) && syncChannel.trySend(request).isFailure) {
                pendingSyncKeys.remove(request.key)
            }
        }
    }

    private suspend fun fetchAndPersist(request: UserProfileSyncRequest): Result<LDUserProfile?> {
        return try {
            val ownerUserId = request.ownerUserId.trim()
            val userId = request.userId.trim()
            if (ownerUserId.isBlank() || userId.isBlank()) {
                return Result.failure(LDSdkException(LDSdkError.USER_ID_REQUIRED))
            }
            // Requests issued for another account than the current SDK scope are skipped.
            if (readyUserId() != ownerUserId) {
                return Result.success(null)
            }
            val requestKey = "${ownerUserId.trim()}:${userId.trim()}"
            // A caller that finds a fetch already running for this key awaits that fetch instead
            // of starting another.
            val existing = inFlightRequests[requestKey]
            if (existing != null) {
                return awaitInFlightProfile(existing)
            }
            // LAZY start keeps the fetch from running before it wins putIfAbsent. A losing
            // deferred is cancelled unstarted and does no work, and the winner starts when first
            // awaited.
            val created = scope.async(start = CoroutineStart.LAZY) {
                fetchSemaphore.withPermit { performFetch(ownerUserId, userId) }
            }
            val raced = inFlightRequests.putIfAbsent(requestKey, created)
            if (raced != null) {
                created.cancel()
                return awaitInFlightProfile(raced)
            }
            // The two-argument remove deletes the entry only while it still maps to this deferred.
            created.invokeOnCompletion {
                inFlightRequests.remove(requestKey, created)
            }
            awaitInFlightProfile(created)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    private suspend fun awaitInFlightProfile(deferred: Deferred<Result<LDUserProfile?>>): Result<LDUserProfile?> {
        return try {
            // Any exception from await, including cancellation of the shared deferred, becomes a
            // failure Result for every waiter.
            deferred.await()
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    private suspend fun performFetch(ownerUserId: String, userId: String): Result<LDUserProfile?> {
        return try {
            // The owner is checked again because the ready user may have changed while the fetch
            // waited for a semaphore permit.
            val latestReadyOwnerUserId = readyUserId()
            if (latestReadyOwnerUserId != ownerUserId) {
                return Result.success(null)
            }
            // A failed server call throws through getOrThrow. A null remote profile returns null
            // without writing anything.
            val remote = LDStorageProvider.getUserProfileRepository(ownerUserId).getUserProfileFromServer(userId).getOrThrow()
                ?: return Result.success(null)
            // The fetched profile is stored in the owner's repository, the same one
            // observeUserProfile reads from.
            LDStorageProvider.getUserProfileRepository(ownerUserId).upsertLocal(remote)
            Result.success(remote)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
