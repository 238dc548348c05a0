package com.media.blued_app.ui.chat

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.ImConversationItem
import com.media.blued_app.entity.MessageSearchChatItem
import com.media.blued_app.entity.PrivateMessageItem
import com.media.blued_app.im.ImBridge
import com.media.blued_app.im.MessageSearchHistoryStore
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.mine.SignInModel
import com.media.blued_app.ui.mine.UpActivity
import com.media.stubserver.im.ImState
import com.talrorel.core.ImStandIn
import com.talrorel.core.common.sdk.LDClient
import net.bqmwdlcu.kkmhukqm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import java.io.File
import java.time.Duration
import java.util.Base64

/**
 * Private messages between two accounts of the stand-in app server, over the stand-in messaging server
 * whose login user/info hands out. The app holds one messaging client, so the two users take turns on it:
 * each signs in through the sign-in screen's model, and the app switches its messaging session to them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivateMessagesTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        StandInApi.pointMessagingAtIt()
        ImStandIn.deviceOnline()
    }

    @After
    fun tearDown() {
        // The app leaves its messaging session as on a switch to an account without one, so that no re-login
        // is left running; the client reads its socket on the main thread, so its frames in flight are handled.
        var left = false
        ImBridge.switchAccountSession(null) { left = true }
        StandInApi.idleUntil { left }
        ImStandIn.finish()
    }

    /** Registers or signs in to [name] as the sign-in screen does; returns the user id once messaging is logged in. */
    private fun signIn(name: String, register: Boolean): String {
        val before = GlobalData.token?.token
        SignInModel().apply {
            account.set(name)
            password.set("pw-$name")
            confirmPassword.set("pw-$name")
        }.signIn(app, isLogin = !register)
        StandInApi.idleUntil(30_000) {
            val id = GlobalData.token?.userId
            GlobalData.token?.token != before && GlobalData.userInfo?.id == id && !ImBridge.isAccountSwitchInProgress() &&
                ImBridge.isImReady() && LDClient.runtimeManager.currentUserId() == id
        }
        return GlobalData.token!!.userId!!
    }

    /** Registers bob, then ann, who stays signed in: the stamp (to sign in again), bob's id and ann's id. */
    private fun bobThenAnn(): Triple<Long, String, String> {
        val stamp = System.nanoTime()
        val bob = signIn("bob$stamp", register = true)
        return Triple(stamp, bob, signIn("ann$stamp", register = true))
    }

    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> {
        val started = intent ?: shadowOf(app).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return Robolectric.buildActivity(cls, started).setup()
    }

    /** The private chat with [peerId], opened from the peer's profile page as the app opens it. */
    private fun openChatFromProfile(peerId: String): PrivateMessageActivity {
        // UpActivity.start's intent.
        val profile = open(UpActivity::class.java, Intent(app, UpActivity::class.java).putExtra("id", peerId)).get()
        StandInApi.idleUntil { profile.userInfo != null }
        profile.binding.btnPrivateMessage.performClick()
        return open(PrivateMessageActivity::class.java).get()
    }

    /** Types [text] and taps send, then (unless not [waitSent]) runs until the input clears, as it does once the text is sent. */
    private fun send(chat: PrivateMessageActivity, text: String, waitSent: Boolean = true) {
        chat.binding.etContent.setText(text)
        chat.binding.btnSend.performClick()
        if (waitSent) StandInApi.idleUntil { chat.binding.etContent.text.isEmpty() }
    }

    private fun sentTexts(from: String, to: String): List<String> =
        StandInApi.im.state.messagesFor(from, ImState.directConvId(from, to), 0).filter { it.senderId == from }.map { it.content }

    private fun rowOf(list: RecyclerView, targetId: String): View =
        rowAt(list, list.bindingAdapter.models.orEmpty().indexOfFirst { it is ImConversationItem && it.targetId == targetId })

    private fun rowAt(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aTextFromTheChatIsUnreadInThePeersListThenReadOnceOpened() {
        val (stamp, bob, ann) = bobThenAnn()

        val chat = openChatFromProfile(bob)
        send(chat, "hello bob")
        assertEquals(listOf("hello bob"), sentTexts(ann, bob))
        chat.finish()

        signIn("bob$stamp", register = false)
        val listController = open(MessageListActivity::class.java, Intent(app, MessageListActivity::class.java))
        val list = listController.get().binding.recyclerView
        StandInApi.idleUntil { list.bindingAdapter.models.orEmpty().any { it is ImConversationItem && it.targetId == ann && it.unreadCount == 1 } }
        // The row names ann by her account's nickname.
        StandInApi.idleUntil { list.bindingAdapter.models.orEmpty().any { it is ImConversationItem && it.targetId == ann && it.title == "User $ann" } }
        val row = rowOf(list, ann)
        assertTrue(StandInApi.texts(row).containsAll(listOf("User $ann", "hello bob", "1")))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_unread).visibility)
        assertEquals(1, StandInApi.im.state.unreadCount(bob, ImState.directConvId(ann, bob)))

        row.findViewById<View>(R.id.root).performClick()
        listController.pause()
        val opened = open(PrivateMessageActivity::class.java)
        StandInApi.idleUntil { opened.get().binding.recyclerView.bindingAdapter.models.orEmpty().isNotEmpty() }
        opened.pause().stop().destroy()
        listController.resume()
        StandInApi.idleUntil { list.bindingAdapter.models.orEmpty().any { it is ImConversationItem && it.targetId == ann && it.unreadCount == 0 } }
        assertEquals(View.GONE, rowOf(list, ann).findViewById<View>(R.id.tv_unread).visibility)
        StandInApi.idleUntil { StandInApi.im.state.unreadCount(bob, ImState.directConvId(ann, bob)) == 0 }
    }

    @Test
    fun aSessionTheServerEndsIsLoggedInAgainAndGetsTheNextMessage() {
        val ann = signIn("ann${System.nanoTime()}", register = true)
        // The server closes ann's socket and refuses the client's own login that follows.
        assertEquals(1, StandInApi.im.endSessions(ann))
        StandInApi.idleUntil(30_000) { StandInApi.im.loggedIn(ann) && ImBridge.isImReady() }

        ImStandIn.Peer(ImStandIn.newUser()).use { peer ->
            assertTrue(peer.text(ann, "still there?").success)
            val list = open(MessageListActivity::class.java, Intent(app, MessageListActivity::class.java)).get()
            StandInApi.idleUntil {
                list.conversations.any { it is ImConversationItem && it.targetId == peer.userId && it.lastMessagePreview == "still there?" }
            }
        }
    }

    @Test
    fun theChatsBannerTellsTheFreeGreetingsLeft() {
        val (_, bob) = bobThenAnn()
        val chat = openChatFromProfile(bob)
        StandInApi.idleUntil { chat.chatInfo != null }

        assertEquals(View.VISIBLE, chat.binding.layoutBanner.visibility)
        assertEquals(View.VISIBLE, chat.binding.tvMsgCountHint.visibility)
        assertEquals("Free greetings left: 2", chat.binding.tvMsgCountHint.text.toString())
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val (_, bob, ann) = bobThenAnn()
        val chat = openChatFromProfile(bob)

        send(chat, "   ", waitSent = false)
        StandInApi.idleUntil { chat.chatInfo != null }

        assertFalse(chat.binding.btnSend.isEnabled)
        assertEquals(emptyList<String>(), sentTexts(ann, bob))
        // The stand-in app server counted no greeting either: all free greetings are left.
        assertEquals(2, chat.chatInfo!!.remain)
    }

    /** A selection made backwards (anchor after the focus) is replaced by an emoji tapped, and taken out by the delete key. */
    @Test
    fun anEmojiAndTheDeleteKeyTakeASelectionMadeBackwards() {
        val (_, bob, _) = bobThenAnn()
        val chat = openChatFromProfile(bob)
        chat.binding.btnEmoji.performClick()
        val emojis = chat.binding.recyclerEmoji
        StandInApi.idleUntil { emojis.bindingAdapter.modelCount > 0 }
        val input = chat.binding.etContent
        input.setText("hello")
        input.setSelection(4, 1)
        rowAt(emojis, 0).findViewById<View>(R.id.tv_emoji).performClick()
        assertEquals("h" + emojis.bindingAdapter.getModel<String>(0).trim() + "o", input.text.toString())

        input.setSelection(input.length(), 1)
        chat.binding.btnEmojiDelete.performClick()
        assertEquals("h", input.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theTitleBarsMoreButtonOpensTheMenuWhoseConfirmedBlockBlocksThePeerAndClosesTheChat() {
        val (_, bob, ann) = bobThenAnn()
        val chat = openChatFromProfile(bob)
        StandInApi.idleUntil { chat.chatInfo != null }
        val more = chat.titleBarBinding!!.titleRight
        StandInApi.idleFrames { more.isLaidOut }

        // The button opens the menu and blocks no one.
        StandInApi.tap(more)
        val menu = chat.menuPopup!!.contentView
        StandInApi.idleFrames { menu.isLaidOut }
        assertFalse(chat.isFinishing || StandInApi.im.state.isBlocked(ann, bob))

        // Its block row asks first; confirmed, the peer is blocked and the chat closes.
        StandInApi.tap(menu.findViewById(R.id.menu_block))
        var confirm: View? = null
        StandInApi.idleFrames {
            confirm = (chat.supportFragmentManager.findFragmentByTag("block_peer") as DialogFragment?)?.view?.findViewById(R.id.btn_confirm)
            confirm?.isLaidOut == true
        }
        StandInApi.tap(confirm!!)
        StandInApi.idleUntil { chat.isFinishing }

        assertTrue(StandInApi.im.state.isBlocked(ann, bob))
        assertTrue(chat.peerBlocked)
    }

    @Test
    fun aPeerWhoFollowsIsFollowedBackFromTheChatsBanner() {
        val (_, bob, ann) = bobThenAnn()
        // Bob follows Ann from his own device.
        StandInApi.api.state.toggle(bob, "users:follow", ann)
        val chat = openChatFromProfile(bob)
        val followBack = chat.binding.btnFollowBack
        StandInApi.idleUntil { followBack.visibility == View.VISIBLE }

        followBack.performClick()
        StandInApi.idleUntil { followBack.visibility != View.VISIBLE }
        assertTrue(StandInApi.api.state.has(ann, "users:follow", bob))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGreetingOverTheFreeLimitIsStoppedWithItsDialog() {
        // The settings the welcome screen stores, with the tips for the server's codes.
        StandInApi.storeWelcomeState()
        val (_, bob, ann) = bobThenAnn()
        val chat = openChatFromProfile(bob)
        listOf("hi", "hello?").forEach { text ->
            send(chat, text)
            // The send button takes one tap a second.
            Thread.sleep(1_000)
        }

        chat.binding.etContent.setText("anyone there?")
        StandInApi.idleFrames { chat.binding.btnSend.isLaidOut }
        StandInApi.tap(chat.binding.btnSend)
        var dialog: DialogFragment? = null
        StandInApi.idleUntil {
            dialog = chat.supportFragmentManager.findFragmentByTag("free_greetings_over_dialog") as DialogFragment?
            dialog?.view?.isLaidOut == true
        }
        shot(dialog!!.requireDialog().window!!.decorView, "free-greetings-over")

        assertEquals(listOf("hi", "hello?"), sentTexts(ann, bob))
        assertEquals("anyone there?", chat.binding.etContent.text.toString())
        // The text the app's settings give for the server's code (2101).
        assertEquals("Your free greetings are used up until they answer", dialog!!.requireView().findViewById<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    fun aSearchFindsTheSentTextAndOpensItsChat() {
        val (_, bob) = bobThenAnn()
        val chat = openChatFromProfile(bob)
        send(chat, "meet at the harbour")
        chat.finish()
        val list = open(MessageListActivity::class.java, Intent(app, MessageListActivity::class.java)).get()
        StandInApi.idleUntil { list.conversations.any { it is ImConversationItem && it.targetId == bob } }

        list.binding.layoutSearch.performClick()
        val search = open(MessageSearchActivity::class.java).get()
        search.binding.etSearch.setText("harbour")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.binding.recyclerResults
        // The search waits out its typing debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        StandInApi.idleUntil { results.bindingAdapter.models.orEmpty().any { it is MessageSearchChatItem && it.targetId == bob } }
        val position = results.bindingAdapter.models!!.indexOfFirst { it is MessageSearchChatItem && it.targetId == bob }
        val row = rowAt(results, position)
        assertTrue(StandInApi.texts(row).contains("meet at the harbour"))

        row.findViewById<View>(R.id.root).performClick()
        val opened = open(PrivateMessageActivity::class.java).get()
        assertEquals(bob, opened.peerUserId)
        StandInApi.idleUntil {
            opened.binding.recyclerView.bindingAdapter.models.orEmpty()
                .any { it is PrivateMessageItem && it.content == "meet at the harbour" }
        }
        assertEquals(listOf("harbour"), MessageSearchHistoryStore.getAll().take(1))
    }

    @Test
    fun theRechargeDialogOpensForAnImageAndAVideoOnceTheFreeOnesAreUsed() {
        val (_, bob, ann) = bobThenAnn()
        // Bob has answered, and ann has sent him her free images and video (all from their other devices).
        val server = StandInApi.api.state
        server.add(bob, "im:sent:$ann", server.newId())
        repeat(3) { server.add(ann, "im:image:$bob", server.newId()) }
        server.add(ann, "im:video:$bob", server.newId())
        val chat = openChatFromProfile(bob)
        StandInApi.idleUntil { chat.chatInfo?.isMediaSendUnlocked() == true }
        chat.binding.btnPlus.performClick()

        for ((pick, title) in listOf(
            chat.binding.btnPickImage to R.string.private_message_media_recharge_image_title,
            chat.binding.btnPickVideo to R.string.private_message_media_recharge_video_title,
        )) {
            pick.performClick()
            var dialog: View? = null
            StandInApi.idleUntil {
                dialog = chat.supportFragmentManager.findFragmentByTag("im_media_recharge_dialog")?.view
                dialog != null
            }
            assertEquals(app.getString(title), dialog!!.findViewById<TextView>(R.id.tv_title).text.toString())
            dialog!!.findViewById<View>(R.id.btn_cancel).performClick()
            StandInApi.idleUntil { chat.supportFragmentManager.findFragmentByTag("im_media_recharge_dialog") == null }
        }
    }

    @Test
    fun anImageSentOnceThePeerAnsweredIsShownInTheChat() {
        val (stamp, bob, ann) = bobThenAnn()
        openChatFromProfile(bob).let { send(it, "hi"); it.finish() }
        signIn("bob$stamp", register = false)
        openChatFromProfile(ann).let { send(it, "hi ann"); it.finish() }
        signIn("ann$stamp", register = false)
        val chat = openChatFromProfile(bob)
        // Media unlock once the peer has answered.
        StandInApi.idleUntil { chat.chatInfo?.isMediaSendUnlocked() == true }

        chat.binding.btnPlus.performClick()
        chat.binding.btnPickImage.performClick()
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
        // The user picks a photo in the picker, which hands it to the screen's callback.
        val photo = File(app.cacheDir, "photo$stamp.png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = photo.path; path = photo.path; mimeType = "image/png" }))

        StandInApi.idleUntil {
            chat.binding.recyclerView.bindingAdapter.models.orEmpty().any { it is PrivateMessageItem && it.msgType == "image" && it.imageUrl != null }
        }
        val item = chat.binding.recyclerView.bindingAdapter.models!!.filterIsInstance<PrivateMessageItem>().last { it.msgType == "image" }
        assertTrue(item.isSelf)
        val row = rowAt(chat.binding.recyclerView, chat.binding.recyclerView.bindingAdapter.models!!.indexOf(item))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_content_image).visibility)
        // The messaging server holds the message, its attachment the photo's bytes.
        val stored = StandInApi.im.state.messagesFor(ann, ImState.directConvId(ann, bob), 0).last()
        assertEquals(bob, stored.receiverId)
        assertTrue(java.net.URL(item.imageUrl).readBytes().contentEquals(photo.readBytes()))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTextTypedAndSentByTouchFromThePeersPageReachesThePeer() {
        val (_, bob, ann) = bobThenAnn()
        // Bob wrote first, from his other device.
        StandInApi.im.state.addUser(bob, ImStandIn.token(bob))
        ImStandIn.Peer(bob).use { assertTrue(it.text(ann, "hi ann").success) }
        val profile = open(UpActivity::class.java, Intent(app, UpActivity::class.java).putExtra("id", bob)).get()
        StandInApi.idleUntil { profile.userInfo != null }
        // The message button shows once ann follows bob.
        StandInApi.tap(profile.binding.btnFocus)
        StandInApi.idleFrames { profile.binding.btnPrivateMessage.isShown && profile.binding.btnPrivateMessage.isLaidOut }
        shot(profile.window.decorView, "up-page")
        StandInApi.tap(profile.binding.btnPrivateMessage)
        val chat = open(PrivateMessageActivity::class.java).get()
        StandInApi.idleUntil { chat.chatInfo != null }
        chat.binding.etContent.setText("hello by touch")
        StandInApi.idleFrames { chat.binding.btnSend.isLaidOut }
        StandInApi.tap(chat.binding.btnSend)
        StandInApi.idleUntil { chat.binding.etContent.text.isEmpty() }
        assertEquals(listOf("hello by touch"), sentTexts(ann, bob))

        // Her own message stands at the end side, apart from the peer's at the start.
        val list = chat.binding.recyclerView
        fun bubble(text: String) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_content) }
            .firstOrNull { it.isShown && it.text.toString() == text }
        StandInApi.idleFrames { bubble("hi ann") != null && bubble("hello by touch") != null }
        shot(chat.window.decorView, "private-chat")
        assertTrue(bubble("hello by touch")!!.left > bubble("hi ann")!!.right)
    }

    private companion object {
        /** A 1x1 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
