package com.media.blued_app.im

import android.content.Context
import android.content.Intent
import com.media.blued_app.entity.ImBaseInfo
import com.media.blued_app.entity.ImConversationItem
import com.media.blued_app.ui.chat.PrivateMessageActivity
import com.media.blued_app.ui.chat.PrivateMessageFragment
import com.talrorel.core.common.conversation.LDConversation
import com.talrorel.core.common.event.LDSdkEventType
import com.talrorel.core.common.sdk.LDClient
import com.talrorel.core.common.session.LDSessionStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The app's bridge to the IM SDK: login state of the stored im token, the switch of accounts,
 * the conversation list (visible items, delete, read marks) and opening a private chat.
 * Callbacks are delivered on the main thread.
 */
object ImBridge {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The im token of the last login that succeeded; empty when there is none. */
    @Volatile
    var lastSuccessfulLoginToken: String = ""

    /** Conversations deleted here, hidden from the list until the delete is known to have failed. */
    val suppressedConversationIds: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()

    private val switchGeneration = AtomicInteger(0)
    private val switchInProgress = AtomicBoolean(false)
    private var conversationJob: Job? = null
    private var authExpiredJob: Job? = null

    /** Whether the SDK's session is online, as its session state last said (kept by the auth-expired handler). */
    @Volatile
    private var sessionOnline = false

    fun isSdkInitialized(): Boolean = LDClient.isInitialized()

    /** Logged in with the stored token, connected and the session online. */
    fun isImReady(): Boolean {
        if (!isSdkInitialized()) return false
        val token = ImPreferences.imToken.trim()
        return token.isNotEmpty() && token == lastSuccessfulLoginToken &&
            LDClient.runtimeManager.isConnected() && sessionOnline
    }

    /** Changes each time the account switches, so results of the old account can be told apart. */
    fun accountSwitchGeneration(): Int = switchGeneration.get()

    fun isAccountSwitchInProgress(): Boolean = switchInProgress.get()

    /** No account switch since [generation] and none under way. */
    fun isSameAccount(generation: Int): Boolean = generation == switchGeneration.get() && !switchInProgress.get()

    /** The SDK holds a session of another IM user than [base] names. */
    fun isLoggedInAsDifferentUser(base: ImBaseInfo): Boolean {
        if (!isSdkInitialized()) return false
        val current = LDClient.runtimeManager.currentUserId().trim()
        val next = base.imUserId?.trim().orEmpty()
        return current.isNotEmpty() && next.isNotEmpty() && current != next
    }

    suspend fun performLoginWithToken(token: String, trigger: String): Result<Unit> =
        runCatching { LDClient.runtimeManager.loginWithToken(token).getOrThrow() }

    fun markLoginSuccess(token: String) {
        lastSuccessfulLoginToken = token
    }

    /** Logs in with the stored token unless that login's session is still online. */
    suspend fun ensureLoggedIn(): Boolean {
        if (!isSdkInitialized()) return false
        val token = ImPreferences.imToken.trim()
        if (token.isEmpty()) return false
        if (isImReady()) return true
        val result = performLoginWithToken(token, "ensureLoggedIn")
        if (result.isSuccess) markLoginSuccess(token)
        return result.isSuccess
    }

    /**
     * Logs in with [token]; on a switch to another IM user the old session is logged out and
     * cleared first.
     */
    fun loginWithToken(
        token: String,
        onLoginComplete: ImLoginCallback?,
        largeAccountSwitch: Boolean,
        sessionTrigger: String
    ) {
        scope.launch {
            if (largeAccountSwitch && isSdkInitialized()) {
                switchGeneration.incrementAndGet()
                resetAppSideImState()
                runCatching { LDClient.runtimeManager.logout() }
                runCatching { LDClient.runtimeManager.clearLocalSession() }
            }
            val result = performLoginWithToken(token, sessionTrigger)
            if (result.isSuccess) markLoginSuccess(token)
            onLoginComplete?.onComplete(result.isSuccess)
        }
    }

    /** Installs the SDK if needed and logs in with the stored token. */
    fun syncImSessionAfterBaseInfo(trigger: String, callback: ImLoginCallback?) {
        ImSdkInstaller.ensureInstalled(trigger = trigger)
        scope.launch {
            callback?.onComplete(ensureLoggedIn())
        }
    }

    /**
     * Leaves the current account's IM session and logs in with [base] (none when it is null or has
     * no token).
     */
    fun switchAccountSession(base: ImBaseInfo?, onComplete: ImLoginCallback?) {
        switchGeneration.incrementAndGet()
        switchInProgress.set(true)
        scope.launch {
            logoutForAccountChangeBody(null)
            ImPreferences.clearSessionOnly()
            ImInitializer.applyImBaseInfo(base, { success ->
                switchGeneration.incrementAndGet()
                switchInProgress.set(false)
                onComplete?.onComplete(success)
            }, "switchAccountSession")
        }
    }

    /** Forgets the app's own IM state: the last login, hidden conversations, the list observer. */
    fun resetAppSideImState() {
        lastSuccessfulLoginToken = ""
        suppressedConversationIds.clear()
        stopObserveConversationList()
    }

    /**
     * Re-logs in when the server ends the session: the SDK reports it expired (kicked, or its login
     * refused) and the session is left not online, while a token is stored. Expiries the SDK reports
     * while the session is online or an account switch is under way (its own logout) are passed over,
     * and the re-login is tied to the account it started under.
     */
    fun startAuthExpiredHandler(context: Context) {
        if (authExpiredJob?.isActive == true) return
        authExpiredJob = scope.launch {
            val expiries = MutableStateFlow(0)
            launch {
                LDClient.runtimeManager.observeEvents().collect { if (it.type == LDSdkEventType.AUTH_EXPIRED) expiries.value++ }
            }
            var handled = 0
            combine(LDClient.runtimeManager.observeSessionState(), expiries) { state, count -> state.status to count }
                .collect { (status, count) ->
                    sessionOnline = status == LDSessionStatus.ONLINE
                    if (sessionOnline || switchInProgress.get()) {
                        handled = count
                    } else if (status == LDSessionStatus.LOCAL_READY && count > handled) {
                        handleAuthExpiredBody(switchGeneration.get())
                        // Expiries raised while logging in again are its own.
                        handled = expiries.value
                    }
                }
        }
    }

    /** Logs in, then feeds the conversation list to [callback] as it changes. */
    fun syncImSessionAndRefreshConversations(callback: ImConversationListCallback) {
        stopObserveConversationList()
        conversationJob = scope.launch {
            if (!ensureLoggedIn()) {
                callback.onResult(emptyList(), false)
                return@launch
            }
            observeConversationListBody(callback)
        }
    }

    fun stopObserveConversationList() {
        conversationJob?.cancel()
        conversationJob = null
    }

    /** Conversations the user has not hidden or deleted here, as list items. */
    fun mapVisibleConversations(list: List<LDConversation>): List<ImConversationItem> =
        list.filter {
            !it.hiddenByUser && it.conversationId !in suppressedConversationIds &&
                it.targetId !in suppressedConversationIds
        }.map { ImConversationMapper.fromConversation(it) }

    /** Deletes the conversation under the first usable id; all [ids] are hidden meanwhile. */
    fun deleteLocalConversation(ids: Array<String>, callback: ImDeleteConversationCallback?) {
        val normalizedIds = ids.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        if (normalizedIds.isEmpty()) {
            callback?.onComplete(false)
            return
        }
        suppressedConversationIds.addAll(normalizedIds)
        scope.launch {
            deleteLocalConversationBody(normalizedIds, callback, normalizedIds.first())
        }
    }

    fun markConversationRead(id: String, callback: ((Boolean) -> Unit)? = null) {
        scope.launch { markConversationReadBody(id, callback) }
    }

    /** Opens the private chat with [conversationId]; false when IM is not set up or the id is blank. */
    fun openChat(context: Context, conversationId: String, conversationTitle: String?, avatarUrl: String?): Boolean {
        val id = conversationId.trim()
        if (id.isEmpty() || !isSdkInitialized()) return false
        val intent = Intent(context, PrivateMessageActivity::class.java).apply {
            putExtra(PrivateMessageFragment.EXTRA_USER_ID, id)
            putExtra(PrivateMessageFragment.EXTRA_CONVERSATION_ID, conversationTitle?.trim().orEmpty().ifEmpty { id })
            if (avatarUrl != null) putExtra(PrivateMessageFragment.EXTRA_SESSION_TOKEN, avatarUrl)
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return runCatching { context.startActivity(intent) }.isSuccess
    }
}
