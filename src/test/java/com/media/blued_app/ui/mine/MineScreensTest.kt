package com.media.blued_app.ui.mine

import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.media.blued_app.GlobalData
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.mine.child.BuyActivity
import com.media.blued_app.ui.mine.child.CollectActivity
import com.media.blued_app.ui.mine.child.HistoryActivity
import com.media.blued_app.ui.mine.child.MyPostActivity
import com.media.blued_app.ui.mine.child.SubscribeActivity
import com.media.blued_app.dialog.SubScribeDialog
import com.media.blued_app.dialog.AvatarDialogFragment
import com.media.blued_app.net.post
import com.amazonaws.regions.a_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.RecyclerView
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.texts
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowToast
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/** The profile, VIP, redeem-code and list screens, opened from the mine tab, each test as an account of its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w400dp-h3000dp")
class MineScreensTest {

    private lateinit var app: android.app.Application
    private lateinit var tab: MineFragment

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        GlobalData.setToken(SignInFlowTest.signIn("mine-${System.nanoTime()}", "pw", "register"))
        tab = MineTab.open()
    }

    private fun me(): String = GlobalData.token!!.userId!!

    private companion object {
        val DATE_TIME = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
    }

    @Test
    fun aChangedNicknameIsShown() {
        tab.binding.ivSetting.performClick()
        val info = MineTab.opened<MineInfoActivity>()
        info.binding.layoutName.performClick()
        val request = shadowOf(info).peekNextStartedActivityForResult().intent
        val nick = MineTab.opened<NickNameActivity>()
        nick.findViewById<EditText>(R.id.et_content).setText("Night Owl")
        nick.binding.submit.performClick()
        idleUntil { nick.isFinishing }

        assertEquals("Night Owl", StandInApi.api.state.user(me()).get("nickname").asString)
        shadowOf(info).receiveResult(request, shadowOf(nick).resultCode, shadowOf(nick).resultIntent)
        assertEquals("Night Owl", info.binding.txtName.text.toString())
        // Back on the tab, a pull to refresh shows it.
        tab.refreshUserInfo()
        idleUntil { tab.binding.tvName.text.toString() == "Night Owl" }
    }

    @Test
    fun aVipOrderStaysUnpaidUntilThePaymentIsMarkedPaid() {
        assertFalse(tab.binding.ivVip.isVisible)
        tab.binding.clVip.performClick()
        val screen = MineTab.launched<VipActivity>()
        val vip = screen.get()
        idleUntil { vip.selectedItem != null }
        vip.binding.btnBuy.performClick()
        vip.payDialog!!.findViewById<View>(R.id.btn_pay)!!.performClick()
        idleUntil { vip.pendingPayment != null }
        // The order's pay page opens outside the app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        val orderId = vip.pendingPayment!!.orderId!!

        // Back from the pay page unpaid: the screen polls the order, which stays unpaid.
        screen.pause().resume()
        MineTab.waitUntil { vip.verifyJob?.isCompleted == true }
        assertEquals("processing", vip.statusDialog!!.getState())
        assertEquals("pending", StandInApi.api.state.order(orderId).get("pay_status").asString)
        assertFalse(StandInApi.api.state.isVip(StandInApi.api.state.user(me())))

        StandInApi.api.state.markPaid(orderId)
        // The status dialog's button checks again.
        vip.statusDialog!!.requireView().findViewById<View>(R.id.btn_action).performClick()
        MineTab.waitUntil { vip.pendingPayment!!.confirmed }
        tab.refreshUserInfo()
        idleUntil { tab.binding.ivVip.isVisible }
        // The end time as a date and time.
        assertTrue(tab.binding.tvEndTime.text.toString(), DATE_TIME.matches(tab.binding.tvEndTime.text))
    }

    @Test
    fun aPaidCoinRechargeIsShownInTheBalanceAndTheBills() {
        tab.binding.llWallet.performClick()
        val screen = MineTab.launched<WalletActivity>()
        val wallet = screen.get()
        idleUntil { wallet.selectedItem != null && wallet.binding.rv.childCount > 0 }
        // The first product: 100 coins.
        wallet.binding.rv.getChildAt(0).findViewById<View>(R.id.root).performClick()
        wallet.binding.btn.performClick()
        idleUntil { wallet.pendingRecharge != null }
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        val orderId = wallet.pendingRecharge!!.orderId!!

        // The order alone credits nothing; paid on the pay page, the screen finds it paid on its return.
        assertEquals(0, StandInApi.api.state.balance(StandInApi.api.state.user(me())))
        StandInApi.api.state.markPaid(orderId)
        screen.pause().resume()
        MineTab.waitUntil { wallet.pendingRecharge!!.confirmed }
        assertEquals("success", wallet.statusDialog!!.getState())
        assertEquals("100", wallet.binding.ivBalance.text.toString())

        // The wallet's logs: the coin ledger holds the recharge.
        wallet.titleBarBinding!!.titleRight.performClick()
        val bills = MineTab.opened<BillActivity>()
        idleUntil { "+100" in texts(bills.binding.rv) }
    }

    @Test
    fun aPaidVipPlanIsListedInTheVipBills() {
        // A yearly plan ordered as the VIP screen orders it, then paid on the pay page.
        runBlocking { a_2.t(hashMapOf("group_id" to "g2", "payment_id" to "pay1"), "user/doVip").post<Any>().first() }
        StandInApi.api.state.markPaid(StandInApi.api.state.orders(me()).last().get("order_id").asString)

        tab.binding.llWallet.performClick()
        MineTab.opened<WalletActivity>().binding.topUpLog.performClick()
        val bills = MineTab.opened<BillActivity>()
        idleUntil { texts(bills.binding.rv).containsAll(listOf("Yearly", "365")) }
        // Its time as a date and time.
        assertTrue(texts(bills.binding.rv).toString(), texts(bills.binding.rv).any { DATE_TIME.matches(it) })
    }

    @Test
    fun anUpOwnersSubscriptionAndTheWalletsProductsShowTheirPriceAndGifts() {
        // Studio North (101) names no subscribe price: it costs nothing.
        UpActivity.start(tab.requireActivity(), "101")
        val up = MineTab.opened<UpActivity>()
        idleUntil { up.userInfo != null }
        assertEquals("订阅0金币/月", up.binding.btnSubscription.text.toString())

        tab.binding.llWallet.performClick()
        val wallet = MineTab.opened<WalletActivity>()
        idleUntil { wallet.binding.rv.childCount == 2 }
        assertEquals(listOf("送0金币", "送60金币"),
            (0 until 2).map { wallet.binding.rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_gift).text.toString() })
    }

    @Test
    fun anAvatarPickedFromTheServersListIsStoredAndShown() {
        tab.binding.ivSetting.performClick()
        val info = MineTab.opened<MineInfoActivity>()
        info.binding.imgAvatar.performClick()
        idleUntil { info.supportFragmentManager.findFragmentByTag("avatar")?.view != null }
        val dialog = info.supportFragmentManager.findFragmentByTag("avatar") as AvatarDialogFragment
        idleUntil { dialog.binding.listAvatar.childCount == 2 }
        dialog.binding.listAvatar.getChildAt(1).findViewById<View>(R.id.root).performClick()
        dialog.binding.btnSubmit.performClick()

        // Shown from the server's image host.
        idleUntil { (info.binding.imgAvatar.getTag(R.id.tag_image_url) as String?)?.endsWith("/media/covers/green.png") == true }
        assertEquals("/media/covers/green.png", StandInApi.api.state.user(me()).get("img").asString)
    }

    @Test
    fun anUpOwnerSubscribedOnHisPageIsListedInMySubscriptions() {
        // As a post row's avatar opens the owner's page (Blue Kitchen).
        UpActivity.start(tab.requireActivity(), "102")
        val up = MineTab.opened<UpActivity>()
        idleUntil { up.userInfo != null }
        up.binding.btnSubscription.performClick()
        idleUntil { up.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        val dialog = up.supportFragmentManager.findFragmentByTag("dialog") as SubScribeDialog
        val subscribe = dialog.requireView().findViewById<View>(R.id.btn)
        // A month costs 30 coins: refused without them.
        ShadowToast.reset()
        subscribe.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertNotEquals("订阅成功", ShadowToast.getTextOfLatestToast())
        assertFalse(StandInApi.api.state.has(me(), "users:subscribe", "102"))

        val user = StandInApi.api.state.user(me())
        StandInApi.api.state.addBalance(user, 40)
        Thread.sleep(1000) // past the button's debounce
        subscribe.performClick()
        idleUntil { up.binding.btnSubscription.text.startsWith("已订阅") }
        assertTrue(StandInApi.api.state.has(me(), "users:subscribe", "102"))
        assertEquals(10, StandInApi.api.state.balance(user))

        tab.binding.llMySub.performClick()
        val subscriptions = MineTab.opened<SubscribeActivity>()
        idleUntil { "Blue Kitchen" in texts(subscriptions.binding.root) }
    }

    @Test
    fun theSubscribeDialogStillSubscribesAfterTheUpPageIsRecreated() {
        UpActivity.start(tab.requireActivity(), "102")
        val page = MineTab.launched<UpActivity>()
        idleUntil { page.get().userInfo != null }
        page.get().binding.btnSubscription.performClick()
        idleUntil { page.get().supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        StandInApi.api.state.addBalance(StandInApi.api.state.user(me()), 40)

        // As on a rotation: the recreated page shows the dialog again, and its button subscribes.
        page.recreate()
        val up = page.get()
        idleUntil { up.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        val dialog = up.supportFragmentManager.findFragmentByTag("dialog") as SubScribeDialog
        assertEquals("订阅30金币/月", dialog.requireView().findViewById<TextView>(R.id.btn).text.toString())
        dialog.requireView().findViewById<View>(R.id.btn).performClick()
        idleUntil { up.binding.btnSubscription.text.startsWith("已订阅") }
        assertTrue(StandInApi.api.state.has(me(), "users:subscribe", "102"))
    }

    @Test
    fun anInviteeWhoBindsMyCodeIsListedInMyInvites() {
        val inviter = GlobalData.token!!
        // The invitee, an account of its own, enters the inviter's code on the bind screen.
        val invitee = SignInFlowTest.signIn("invitee-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(invitee)
        MineTab.row(tab.binding.rv2, tab.getString(R.string.mine_bind)).performClick()
        val bind = MineTab.opened<BindParentActivity>()
        bind.binding.etBind.setText(inviter.userId)
        bind.binding.submit.performClick()
        idleUntil { bind.isFinishing }
        assertEquals(inviter.userId, StandInApi.api.state.user(invitee.userId!!).get("parent_id").asString)

        // The inviter's share page, then its invite records.
        GlobalData.setToken(inviter)
        tab.binding.llShare.performClick()
        MineTab.opened<ShareActivity>().titleBarBinding!!.titleRight.performClick()
        val records = MineTab.opened<ShareRecordActivity>()
        val name = StandInApi.api.state.user(invitee.userId!!).get("nickname").asString
        idleUntil { name in texts(records.binding.list) }
        // When it was bound, as a date and time.
        assertTrue(texts(records.binding.list).toString(), texts(records.binding.list).any { DATE_TIME.matches(it) })
    }

    @Test
    fun aWrongInviteCodeIsRefusedWithTheServersMessage() {
        StandInApi.tap(MineTab.row(tab.binding.rv2, tab.getString(R.string.mine_bind)))
        val bind = MineTab.opened<BindParentActivity>()
        bind.binding.etBind.setText("no-such-code")
        ShadowToast.reset()
        StandInApi.tap(bind.binding.submit)
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("no such share code", ShadowToast.getTextOfLatestToast())
        assertFalse(bind.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the share card is drawn, saved and read back as real pixels
    fun theSharePageShowsMyCodeAndCopiesItsTextAndSavesItsCard() {
        tab.binding.llShare.performClick()
        val share = MineTab.opened<ShareActivity>()
        idleUntil { share.binding.txtCode.text.toString() == share.getString(R.string.share_code, me()) }
        StandInApi.tap(share.binding.btnCopy)
        val clip = app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.startsWith("My invite code: ${me()}") && clip.endsWith("share?code=${me()}"))

        // Save puts a picture of the card (the QR and the code) into the gallery.
        val gallery = ByteArrayOutputStream()
        shadowOf(share.contentResolver).apply {
            setNextDatabaseIdForInserts(1)
            registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        }
        StandInApi.tap(share.binding.btnSave)
        idleUntil { gallery.size() > 0 }
        val card = share.binding.layoutShare
        val saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size())
        assertTrue(card.height > share.binding.imgShareCode.height && share.binding.imgShareCode.height > 0)
        assertEquals(card.width to card.height, saved.width to saved.height)
        assertEquals(share.getString(R.string.save_success), (ShadowToast.getLatestToast().view as TextView).text.toString())
    }

    @Test
    fun aRedeemCodeIsAcceptedOnceAndRefusedTheSecondTime() {
        val code = "GIFT${System.nanoTime()}"
        StandInApi.api.state.array("codes").add(JsonObject().apply { addProperty("code", code) })
        MineTab.row(tab.binding.rv2, tab.getString(R.string.exchange_vip_center)).performClick()
        val exchange = MineTab.opened<ExchangeActivity>()

        exchange.binding.etContent.setText(code)
        exchange.binding.tvSubmit.performClick()
        idleUntil { code in texts(exchange.binding.rv) }
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())
        assertTrue(StandInApi.api.state.isVip(StandInApi.api.state.user(me())))

        ShadowToast.reset()
        Thread.sleep(1000) // past the button's debounce
        exchange.binding.etContent.setText(code)
        exchange.binding.tvSubmit.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertNotEquals("兑换成功", ShadowToast.getTextOfLatestToast())
        assertEquals(code, exchange.binding.etContent.text.toString())
    }

    @Test
    fun aFavouriteAHistoryEntryAndAPurchaseAreListed() {
        // What the video screens record for this account.
        StandInApi.api.state.add(me(), "movies:favorite", "m1")
        StandInApi.api.state.add(me(), "movies:history", "m2")

        // The tab's rows are tapped where they are shown.
        StandInApi.tap(MineTab.row(tab.binding.rv2, tab.getString(R.string.mine_history)))
        val history = MineTab.opened<HistoryActivity>()
        idleUntil { "Harbour Nights" in texts(history.binding.vp) }
        assertFalse("Mountain Road" in texts(history.binding.vp))

        StandInApi.tap(MineTab.row(tab.binding.rv1, tab.getString(R.string.mine_collect)))
        val favourites = MineTab.opened<CollectActivity>()
        idleUntil { "Mountain Road" in texts(favourites.binding.vp) }

        // A bought video, under my purchases.
        StandInApi.api.state.add(me(), "movies:bought", "m3")
        tab.binding.llMyBuy.performClick()
        val purchases = MineTab.opened<BuyActivity>()
        idleUntil { "Noodles in Five Minutes" in texts(purchases.binding.vp) }
        assertFalse("Mountain Road" in texts(purchases.binding.vp))
    }

    @Test
    fun aPostIsDeletedFromMyPosts() {
        val id = "mine-post-${System.nanoTime()}"
        StandInApi.api.state.array("posts").add(JsonObject().apply {
            addProperty("id", id); addProperty("user_id", me()); addProperty("title", "My own $id")
            addProperty("content", "Mine."); addProperty("pay_type", "free"); addProperty("status", 0)
        })
        MineTab.row(tab.binding.rv1, tab.getString(R.string.mine_posts)).performClick()
        val posts = MineTab.opened<MyPostActivity>()
        val row = MineTab.row(posts.supportFragmentManager.fragments.first().requireView().findViewById(R.id.list), "My own $id")
        // The row holder's own delete button.
        (generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView })
            .findViewById<View>(R.id.btn_delete).performClick()
        idleUntil { StandInApi.api.state.find("posts", id) == null }
        idleUntil { "My own $id" !in texts(posts.binding.vp2) }
    }
}
