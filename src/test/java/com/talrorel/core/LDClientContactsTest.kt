package com.talrorel.core

import android.net.Uri
import com.talrorel.core.ImStandIn.Peer
import com.talrorel.core.ImStandIn.awaitTrue
import com.talrorel.core.ImStandIn.call
import com.talrorel.core.common.contact.param.LDAddFriendRequestParam
import com.talrorel.core.common.contact.param.LDNotificationActionParam
import com.talrorel.core.common.contact.param.LDUpdateFriendBlacklistParam
import com.talrorel.core.common.contact.param.LDUpdateFriendRemarkParam
import com.talrorel.core.common.message.send.LDConversationScene
import com.talrorel.core.common.message.send.LDMessageSendEvent
import com.talrorel.core.common.message.send.LDSendMessageParam
import com.talrorel.core.common.sdk.LDClient
import com.talrorel.core.common.transfer.model.LDDownloadEvent
import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.network.runtime.LDNetworkRuntime
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test

/**
 * The messaging client's contacts, presence (asked for and pushed), transfer and router against the
 * stand-in server.
 */
class LDClientContactsTest : ImClientCase() {

    @Test
    fun aFriendRequestIsSeenAcceptedAndBothFriendListsUpdated() {
        val asker = ImStandIn.loggedInUser()
        val asked = ImStandIn.newUser()
        val sent = call { LDClient.contactManager.addFriendRequest(LDAddFriendRequestParam(asked)) }
        assertTrue(sent.exceptionOrNull().toString(), sent.isSuccess)

        ImStandIn.loginAs(asked)
        var requestId: String? = null
        awaitTrue("request notification seen") {
            requestId = call { LDClient.contactManager.getFriendNotificationsFromLocal() }.getOrThrow()
                .firstOrNull { it.applicantUserId == asker }?.requestId
            requestId != null
        }
        val accepted = call { LDClient.contactManager.acceptFriendRequest(LDNotificationActionParam(requestId!!)) }
        assertTrue(accepted.exceptionOrNull().toString(), accepted.isSuccess)
        assertTrue(call { LDClient.contactManager.getFriendsFromLocal() }.getOrThrow().any { it.userId == asker })
        assertTrue(ImStandIn.im.state.areFriends(asker, asked))

        ImStandIn.loginAs(asker)
        assertTrue(call { LDClient.contactManager.syncFriendsFromServer() }.isSuccess)
        assertTrue(call { LDClient.contactManager.getFriendsFromLocal() }.getOrThrow().any { it.userId == asked })
        // The server answers whether a user is a friend.
        assertTrue(call { LDClient.contactManager.checkFriendshipExists(asked) }.getOrThrow())
        assertFalse(call { LDClient.contactManager.checkFriendshipExists(ImStandIn.newUser()) }.getOrThrow())
    }

    @Test
    fun aFriendRequestCountsAsUnreadUntilTheRequestsAreMarkedRead() {
        val asker = ImStandIn.loggedInUser()
        val asked = ImStandIn.newUser()
        assertTrue(call { LDClient.contactManager.addFriendRequest(LDAddFriendRequestParam(asked)) }.isSuccess)

        ImStandIn.loginAs(asked)
        awaitTrue("request counted unread") {
            call { LDClient.contactManager.getNotificationUnreadSummary() }.getOrThrow().friendUnreadCount == 1
        }
        assertTrue(call { LDClient.contactManager.markFriendRequestsRead() }.isSuccess)
        assertEquals(0, call { LDClient.contactManager.getNotificationUnreadSummary() }.getOrThrow().totalUnreadCount)
    }

    @Test
    fun aBlacklistedUserIsListedCheckedAndRemoved() {
        val me = ImStandIn.loggedInUser()
        val other = ImStandIn.newUser()
        val contacts = LDClient.contactManager

        assertTrue(call { contacts.updateFriendBlacklist(LDUpdateFriendBlacklistParam(other, blocked = true)) }.isSuccess)
        assertTrue(call { contacts.getBlacklistFromServer() }.getOrThrow().any { it.userId == other })
        assertTrue(call { contacts.checkFriendBlacklist(other) }.getOrThrow())

        assertTrue(call { contacts.updateFriendBlacklist(LDUpdateFriendBlacklistParam(other, blocked = false)) }.isSuccess)
        assertFalse(call { contacts.checkFriendBlacklist(other) }.getOrThrow())
        assertFalse(call { contacts.getBlacklistFromLocal() }.getOrThrow().any { it.userId == other })
        assertFalse(ImStandIn.im.state.isBlocked(me, other))
    }

    @Test
    fun aLoggedInFriendIsReportedOnline() {
        val me = ImStandIn.newUser()
        val online = ImStandIn.newUser()
        val offline = ImStandIn.newUser()
        for (friend in listOf(online, offline)) {
            befriend(me, friend)
        }
        Peer(online).use {
            ImStandIn.loginAs(me)
            assertTrue(call { LDClient.contactManager.syncFriendOnline(listOf(online, offline)) }.isSuccess)
            assertEquals(setOf(online), LDClient.contactManager.getFriendOnlineIds().getOrThrow().intersect(setOf(online, offline)))
        }
    }

    @Test
    fun aRemarkWithAnAmpersandReachesTheServerWhole() {
        val me = ImStandIn.newUser()
        val friend = ImStandIn.newUser()
        befriend(me, friend)
        ImStandIn.loginAs(me)
        val set = call { LDClient.contactManager.updateFriendRemark(LDUpdateFriendRemarkParam(friend, "Tom & Jerry")) }
        assertTrue(set.exceptionOrNull().toString(), set.isSuccess)
        assertEquals("Tom & Jerry", ImStandIn.im.state.relationsOf(me, 0).single { it.friendId == friend }.remark)
    }

    /** [friend] asks [me] for friendship on the server, and [me] accepts. */
    private fun befriend(me: String, friend: String) =
        ImStandIn.im.state.let { it.decideFriendRequest(it.requestFriend(friend, me, "").id, me, true) }

    @Test
    fun aFriendComingOnlineIsPushedAndGoingOfflineToo() {
        val me = ImStandIn.newUser()
        val friend = ImStandIn.newUser()
        befriend(me, friend)
        ImStandIn.loginAs(me)
        val online = CopyOnWriteArrayList<Set<String>>()
        val watching = CoroutineScope(Dispatchers.IO).launch { LDClient.contactManager.observeFriendOnlineIds().collect { online.add(it) } }
        try {
            Peer(friend).use { awaitTrue("friend online") { online.lastOrNull()?.contains(friend) == true } }
            awaitTrue("friend offline") { online.last().contains(friend).not() }
        } finally {
            watching.cancel()
        }
    }

    @Test
    fun aChatArchivedOnTheServerIsArchivedAfterTheNextLogin() {
        val me = ImStandIn.newUser()
        val friend = ImStandIn.newUser()
        val state = ImStandIn.im.state
        befriend(me, friend)
        fun conversation() = call { LDClient.conversationManager.getConversationList() }.getOrThrow().singleOrNull { it.targetId == friend }
        Peer(friend).use { peer ->
            ImStandIn.loginAs(me)
            assertTrue(peer.text(me, "archive me").success)
            awaitTrue("conversation stored") { conversation() != null }
        }
        assertFalse(conversation()!!.isArchived)

        // Archived on another of the user's devices: the chat settings fetched at login carry it.
        assertTrue(state.setChatSetting(me, friend, null, true))
        ImStandIn.loginAs(me)
        awaitTrue("archive synced") { conversation()?.isArchived == true }
    }

    @Test
    fun anImageIsUploadedAndDownloadedBackByteForByte() {
        val me = ImStandIn.newUser()
        Peer(ImStandIn.newUser()).use { peer ->
            ImStandIn.loginAs(me)
            val image = BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 2, 0x3366cc) }
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            val file = File(Files.createTempDirectory("img").toFile(), "photo.png").apply { writeBytes(png) }
            val events = CopyOnWriteArrayList<LDMessageSendEvent>()
            LDClient.chatManager.send(
                LDSendMessageParam.Image(
                    clientMessageId = UUID.randomUUID().toString(),
                    scene = LDConversationScene.SINGLE,
                    senderId = me,
                    receiverId = peer.userId,
                    uri = Uri.fromFile(file),
                    mimeType = "image/png",
                    fileName = "photo.png",
                ),
            ) { events.add(it) }
            awaitTrue("image sent") { events.any { it is LDMessageSendEvent.Success || it is LDMessageSendEvent.Failed } }
            val success = events.filterIsInstance<LDMessageSendEvent.Success>().firstOrNull()
                ?: throw AssertionError(events.toString())
            val url = success.remoteUrl!!
            // The peer gets the message naming the same address.
            assertTrue(peer.next { it.hasChatMessage() }.chatMessage.toString().contains(url))

            val downloads = CopyOnWriteArrayList<LDDownloadEvent>()
            LDClient.transferManager.startDownload(url, fileName = "back.png") { downloads.add(it) }
            awaitTrue("downloaded") { downloads.any { it is LDDownloadEvent.Success || it is LDDownloadEvent.Failed } }
            val downloaded = downloads.filterIsInstance<LDDownloadEvent.Success>().firstOrNull()
                ?: throw AssertionError(downloads.toString())
            assertArrayEquals(png, ImStandIn.im.state.upload(url.substringAfterLast('/')))
            assertArrayEquals(png, File(downloaded.localPath).readBytes())
        }
    }

    @Test
    fun theRouterGatewayIsUsedAndAForgedAnswerRejected() {
        // The client was given no address: the socket it logs in on came from the router's answer.
        ImStandIn.loggedInUser()
        assertEquals(ImStandIn.im.wsUrl(), LDNetworkRuntime.defaultConfig.wsUrl)

        ImStandIn.im.forgeNextRouterAnswer("ws://127.0.0.1:9/forged")
        val config = LDSdkNetworkApiImpl.prepareAndConfigure()
        assertFalse("the router was not asked", ImStandIn.im.routerForgeryPending())
        assertEquals(ImStandIn.im.wsUrl(), config.wsUrl)
    }
}
