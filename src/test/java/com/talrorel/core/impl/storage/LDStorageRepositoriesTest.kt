package com.talrorel.core.impl.storage

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.altavio.solutions.model.netty.v2.protobuf.notification.Notification
import com.blankj.utilcode.util.Utils
import com.talrorel.core.common.contact.model.LDNotificationScope
import com.talrorel.core.impl.contact.friendNotificationTypes
import com.talrorel.core.impl.contact.store.LDNotificationStore
import com.talrorel.core.impl.contact.store.LDNotificationUnreadStateStore
import com.talrorel.core.impl.storage.chat.LDChatRepository
import com.talrorel.core.impl.storage.chat.LDMessageStateStore
import com.talrorel.core.impl.storage.conversation.LDConversationReadModelUpdater
import com.talrorel.core.impl.storage.conversation.LDConversationRepository
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDUserProfileEntity
import com.talrorel.core.impl.storage.message.models.toNotification
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The messaging client's storage on Robolectric's SQLite, through the repositories and stores the
 * client calls: frames from the wire, the send path, the read state, notifications, friends and
 * the text search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LDStorageRepositoriesTest {
    private lateinit var database: LDMessageDatabase
    private lateinit var conversations: LDConversationRepository
    private lateinit var chat: LDChatRepository

    @Before
    fun setUp() {
        // The application registers itself with utilcode at start; LDStorageProvider opens its files there.
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
        LDStorageProvider.setCurrentUserId(SELF)
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LDMessageDatabase::class.java)
            .build()
        conversations = LDConversationRepository(database)
        chat = LDChatRepository(database, conversations)
    }

    @After
    fun tearDown() = database.close()

    private fun frame(id: String, seq: Long, text: String): ByteArray = IMProtocol.IMMessage.newBuilder()
        .setHeader(IMProtocol.Header.newBuilder().setMessageId(id).setTimestamp(T0 + seq))
        .setChatMessage(
            Chat.ChatMessage.newBuilder()
                .setSenderId(PEER)
                .setReceiverId(SELF)
                .setChatMessageType(Chat.ChatMessageType.TEXT)
                .setContent(text)
                .setSequence(seq)
                .setTimestamp(T0 + seq)
        )
        .build().toByteArray()

    @Test
    fun incomingAndSentMessagesArePagedInOrderAndUpdateTheConversation() = runBlocking {
        (1L..3L).forEach { chat.applyIncomingPayload(frame("in-$it", it, "incoming $it")) }
        chat.persistOutgoing(messageId = "out-1", conversationId = PEER, senderId = SELF, receiverId = PEER, content = "reply")

        val newest = chat.loadBefore(PEER, Long.MAX_VALUE, null, 2)
        assertEquals(listOf("in-3", "out-1"), newest.map { it.clientMsgId })
        val older = chat.loadBefore(PEER, newest.first().orderKey, newest.first().clientMsgId, 10)
        assertEquals(listOf("in-1", "in-2"), older.map { it.clientMsgId })

        val overview = conversations.loadOverview(PEER)
        assertEquals("out-1", overview.lastMessageId)
        assertEquals(3, overview.unreadCount)
    }

    @Test
    fun aFrameReceivedTwiceIsStoredOnce() = runBlocking {
        chat.applyIncomingPayload(frame("in-1", 1L, "hello"))
        chat.applyIncomingPayload(frame("in-1", 1L, "hello"))

        assertEquals(1, chat.loadBefore(PEER, Long.MAX_VALUE, null, 10).size)
        assertEquals(1, conversations.loadOverview(PEER).unreadCount)
    }

    @Test
    fun markingReadClearsTheUnreadCount() = runBlocking {
        (1L..2L).forEach { chat.applyIncomingPayload(frame("in-$it", it, "incoming $it")) }
        val stateStore = LDMessageStateStore(database, chat, conversations)

        val update = stateStore.applySelfReadIncomingState(PEER, 2L, T0 + 10, forceRecount = false, shouldNotify = false)

        assertEquals(0, update!!.unreadCount)
        assertEquals(0, conversations.loadOverview(PEER).unreadCount)
    }

    @Test
    fun notificationsAreStoredAndCountedUntilRead() = runBlocking {
        val notificationStore = LDNotificationStore(database)
        val unreadStateStore = LDNotificationUnreadStateStore(database)
        notificationStore.consumeRealtimeNotification(
            Notification.NotificationMessage.newBuilder()
                .setRequestId(77L)
                .setSeq(5L)
                .setNotificationType(Notification.NotificationType.FRIEND_APPLY)
                .setUserId(2L)
                .setUserName("applicant")
                .setOperatorId(1L)
                .setCreatedAt(T0)
                .build()
        )

        val row = database.notificationDao().getRowsByTypes(friendNotificationTypes).single()
        assertEquals("77", row.requestId)
        assertEquals("applicant", row.userName)
        assertEquals(1, unreadStateStore.unreadStateDao.find(LDNotificationScope.Friend.localKey)!!.unreadCount)

        unreadStateStore.updateReadState(LDNotificationScope.Friend, 5L, T0 + 1)
        assertEquals(0, unreadStateStore.unreadStateDao.find(LDNotificationScope.Friend.localKey)!!.unreadCount)
    }

    @Test
    fun friendsAreStoredAndABlockedFriendsChatIsHidden() = runBlocking {
        chat.applyIncomingPayload(frame("in-1", 1L, "hello"))
        database.userProfileDao().upsert(LDUserProfileEntity(PEER, "Peer", null, null, null, null, null, null, T0, T0))
        database.friendRelationDao().upsert(LDFriendRelationEntity(friendId = PEER, remark = "pal", localUpdatedAt = T0))

        val friend = database.friendRelationDao().getRows().single()
        assertEquals("Peer", friend.nickname)
        assertEquals("pal", friend.remark)

        database.friendRelationDao().updateBlocked(PEER, true, T0 + 1)
        LDConversationReadModelUpdater(database).rebuildFriendConversations(listOf(PEER))
        assertTrue(conversations.loadOverview(PEER).blockedByRelation)
    }

    @Test
    fun anEditIssuedAfterAStoredMessageReplacesItsText() = runBlocking {
        chat.applyIncomingPayload(frame("in-1", 1L, "helo"))

        chat.applyMessageModify("in-1", Chat.ChatMessage.newBuilder().setContent("hello").build().toByteArray(), T0 + 2)

        assertEquals("hello", chat.findEntityById("in-1")!!.content)
    }

    @Test
    fun textSearchFindsAStoredMessage() = runBlocking {
        chat.applyIncomingPayload(frame("in-1", 1L, "see you at the Harbour"))
        chat.applyIncomingPayload(frame("in-2", 2L, "unrelated"))

        val stat = chat.messageDao.searchTextMessagesByConversation("harbour", Chat.ChatMessageType.TEXT.number, false)
        assertEquals(listOf(PEER to 1), stat.map { it.conversationId to it.matchedCount })
        val match = chat.messageDao.findLatestTextMessageMatch(PEER, "harbour", Chat.ChatMessageType.TEXT.number, false)
        assertEquals("in-1", match!!.clientMsgId)
        assertFalse(chat.messageDao.searchTextMessagesByConversation("nowhere", Chat.ChatMessageType.TEXT.number, false).any())
    }

    @Test
    fun aTextIndexedWhileTheFirstIndexingWaitsForTheDatabaseFindsTheTable() {
        fun text(id: String) = chat.messageFtsIndexer.indexMessages(listOf(LDMessageEntity(
            clientMsgId = id, conversationId = PEER, senderId = PEER, receiverId = SELF,
            messageType = Chat.ChatMessageType.TEXT.number, content = "text $id", localTime = T0, orderKey = T0,
            direction = 0, sendStatus = 2, transferStage = 0, progress = 100, createdAt = T0, updatedAt = T0,
        )))
        // Another store's write holds the database, so the first indexing waits for it.
        val writer = database.openHelper.writableDatabase
        writer.beginTransaction()
        val first = thread { text("in-1") }
        try {
            val deadline = System.currentTimeMillis() + 10_000L
            while (first.state != Thread.State.TIMED_WAITING && first.state != Thread.State.WAITING) {
                assertTrue("first indexing waits", System.currentTimeMillis() < deadline)
                Thread.sleep(5)
            }
            // The write holding the database indexes its own text meanwhile.
            text("in-2")
            writer.setTransactionSuccessful()
        } finally {
            writer.endTransaction()
        }
        first.join(10_000L)

        writer.query("SELECT clientMsgId FROM ld_message_fts ORDER BY clientMsgId").use { rows ->
            assertEquals(listOf("in-1", "in-2"), generateSequence { if (rows.moveToNext()) rows.getString(0) else null }.toList())
        }
    }

    @Test
    fun theProviderWiresOneUsersRepositoriesToOneDatabase() = runBlocking {
        val userChat = LDStorageProvider.getChatRepository(" $SELF ")
        userChat.applyIncomingPayload(frame("in-1", 1L, "hello"))

        assertEquals(1, LDStorageProvider.getConversationRepository(SELF).loadOverview(PEER).unreadCount)
        assertTrue(LDStorageProvider.getStorageBundle(SELF).messageStateStore.value
            .applySelfReadIncomingState(PEER, 1L, T0, forceRecount = false, shouldNotify = false)!!.changed)
    }

    @Test
    fun aStoredNotificationKeepsItsType() = runBlocking {
        LDNotificationStore(database).consumeRealtimeNotification(
            Notification.NotificationMessage.newBuilder()
                .setRequestId(78L)
                .setSeq(6L)
                .setNotificationType(Notification.NotificationType.FRIEND_ACCEPT)
                .setUserId(1L)
                .setOperatorId(2L)
                .setCreatedAt(T0)
                .build()
        )

        val row = database.notificationDao().getRowsByTypes(friendNotificationTypes).single()
        assertEquals(Notification.NotificationType.FRIEND_ACCEPT.number, row.toNotification(SELF).notificationType)
    }

    private companion object {
        const val SELF = "1"
        const val PEER = "2"
        const val T0 = 1_700_000_000_000L
    }
}
