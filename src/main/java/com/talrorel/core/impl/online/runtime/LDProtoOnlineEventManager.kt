/*
 * Consumes presence pushes for the online-status store. dispatch tags each event with the current
 * session user and puts it on an unbounded queue. A single coroutine, started by onSdkInit, drains
 * that queue: it keeps only user-online-status bodies for a ready user and writes them to
 * LDOnlineStore. After each write it publishes the full list of online friend ids. Events
 * dispatched before onSdkInit stay buffered until the consumer starts.
 */
package com.talrorel.core.impl.online.runtime

import com.talrorel.core.common.online.LDOnlineStatus
import com.talrorel.core.impl.contact.LDContactEventCenter
import com.talrorel.core.impl.conversation.ConversationDispatchFunction
import com.talrorel.core.impl.online.LDOnlineSceneType
import com.talrorel.core.impl.online.LDOnlineScope
import com.talrorel.core.impl.online.LDOnlineStore
import com.talrorel.core.impl.protocol.model.LDProtoBodyKind
import com.talrorel.core.impl.protocol.model.LDProtocolEvent
import com.talrorel.core.impl.protocol.model.LDProtocolEventType
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.protocol.runtime.LDProtoEventManager
import com.talrorel.core.impl.protocol.runtime.LDQueuedProtocolEvent
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.LDUserScopedStorageCoordinator
import com.talrorel.core.impl.utils.log.LDLogRuntime
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * 功能描述：在线状态协议事件管理器
 *
 * 核心功能：
 * - 处理用户上下线推送事件
 * - 将状态写入在线状态存储
 */
internal object LDProtoOnlineEventManager : LDProtoEventManager {
    /**
     * A SupervisorJob means a failure of the consumer coroutine does not cancel the scope itself;
     * the failure reaches only the invokeOnCompletion handler.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Unlimited capacity means trySend in dispatch never fails for lack of space, so pushes are
     * kept while the consumer lags or has not started.
     */
    private val eventQueue = Channel<LDQueuedProtocolEvent>(capacity = Channel.UNLIMITED)
    /**
     * compareAndSet in onSdkInit flips this once, so repeated init calls never start a second
     * consumer on the same queue.
     */
    val started = AtomicBoolean(false)

    /**
     * Routing predicate for the message center: this manager claims only PRESENCE events.
     */
    override fun handleEvent(event: LDProtocolEvent): Boolean {
        return event.type == LDProtocolEventType.PRESENCE
    }

    override fun onSdkInit() {
        if (!started.compareAndSet(false, true)) return
        scope.launch {
            for (item in eventQueue) {
                // The userId captured at dispatch time must still pass isReadyUser; otherwise the
                // event is skipped before its payload is parsed.
                if (!LDUserScopedStorageCoordinator.isReadyUser(item.userId)) continue
                val envelope = item.event.payload.parseEnvelope() ?: continue
                if (envelope.bodyKind != LDProtoBodyKind.USER_ONLINE_STATUS) continue
                val status = envelope.message.userOnlineStatus
                val userId = status.userId
                // Non-positive ids are skipped, so no status is stored under "0" or a negative id.
                if (userId <= 0) continue
                val userIdLong = userId
                val userIdText = userIdLong.toString()
                // Trimming and uppercasing make the comparison ignore padding and letter case,
                // provided FRIEND.value is itself uppercase.
                val sceneType = status.sceneType.trim().uppercase()
                // FRIEND is the only accepted scene; every other value is logged with its raw text
                // and the event is dropped.
                val onlineScene = when (sceneType) {
                    LDOnlineSceneType.FRIEND.value -> LDOnlineSceneType.FRIEND
                    else -> {
                        LDLogRuntime.warn(
                            tag = "ProtoOnlineEvtMgr",
                            message = "ignore online push with unknown sceneType=${status.sceneType}",
                        )
                        continue
                    }
                }
                // This local scope shadows the object's coroutine scope inside the loop; a FRIEND
                // push is stored under LDOnlineScope.DEFAULT.
                val scope = when (onlineScene) {
                    LDOnlineSceneType.FRIEND -> LDOnlineScope.DEFAULT
                }
                // Blank names and timestamps of zero or less are stored as null rather than as
                // empty or zero values, and a null platform list becomes empty.
                LDOnlineStore.updateStatus(
                    scope = scope,
                    status = LDOnlineStatus(
                        userId = userIdText,
                        userName = status.userName.takeIf { it.isNotBlank() },
                        visible = status.visible,
                        online = status.online,
                        lastActiveAt = status.lastActiveAt.takeIf { it > 0 },
                        lastSeenAt = status.lastSeenAt.takeIf { it > 0 },
                        platforms = status.platformsList ?: emptyList(),
                    ),
                )
                // After every write, the whole set of online ids for the scope is recomputed and
                // dispatched, not just the user that changed.
                if (scope.sceneType == LDOnlineSceneType.FRIEND) {
                    val onlineFriends = LDOnlineStore.getOnlineUserIds(scope)
                    LDContactEventCenter.dispatchOnlineFriendIds(onlineFriends)
                }
                LDLogRuntime.debug(
                    tag = "ProtoOnlineEvtMgr",
                    message = "presence updated userId=$userIdText scope=${scope.sceneType.value}/${scope.sceneId} online=${status.online} visible=${status.visible}",
                )
            }
        }.invokeOnCompletion { ConversationDispatchFunction(16)(it) }
    }

    /**
     * Events are dropped when no session user exists; otherwise they carry that user id so the
     * consumer can check it later.
     */
    override fun dispatch(event: LDProtocolEvent) {
        val userId = LDSdkSessionCoordinator.currentUserId() ?: return
        eventQueue.trySend(LDQueuedProtocolEvent(userId = userId, event = event))
    }
}
