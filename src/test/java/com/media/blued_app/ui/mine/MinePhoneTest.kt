package com.media.blued_app.ui.mine

import android.view.View
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.media.blued_app.BluedApp
import com.media.blued_app.ui.AppStartRunner
import com.media.blued_app.ui.AppStartTest
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import com.media.blued_app.ui.mine.child.SubscribeActivity
import com.media.blued_app.databinding.ItemSubscribeListBinding
import androidx.databinding.DataBindingUtil
import com.media.blued_app.ui.mine.child.SubscribeFragment
import com.media.blued_app.net.post
import com.amazonaws.regions.a_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.media.common.base.net.NetFactory
import com.media.stubserver.StubServer
import com.media.stubserver.MediaArea
import com.media.stubserver.api.ApiArea
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

/** The mine tab and the screens it opens on a phone's screen, from the app's start, by touch. */
@RunWith(AppStartRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MinePhoneTest {

    companion object {
        private val server = StubServer.standard(Files.createTempDirectory("mine-phone").toFile()).start(0).apply {
            // The group entry opens the group link that the system info names.
            area(ApiArea::class.java).state.seed.getAsJsonObject("system").addProperty("group_link", url("/group"))
        }
    }

    private lateinit var app: BluedApp
    private lateinit var main: MainActivity
    private lateinit var tab: MineFragment

    @Before
    fun setUp() {
        NetFactory.getInstance().config.baseUrl = server.area(ApiArea::class.java).baseUrl()
        app = ApplicationProvider.getApplicationContext()
        main = AppStartTest.startToMain()
        tab = MineTab.mine(main)
    }

    /** What the last tap started, by its screen's class name (null for none), taken off the queue. */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun everyEntryOfTheMineTabIsScrolledToAndATapActs() {
        val b = tab.binding
        val rows = listOf(b.ivSetting, b.clVip, b.llWallet, b.llMyBuy, b.llMySub, b.llShare) +
            (b.rv1.children + b.rv2.children).map { it.findViewById<View>(R.id.root) ?: it }
        assertEquals(6 + 4 + b.rv2.adapter!!.itemCount, rows.size)
        for (row in rows) {
            val toasts = ShadowToast.shownToastCount()
            MineTab.scrollTo(row)
            tap(row)
            // A screen, a dialog, a toast, or (the AI entry) the AI tab.
            idleFrames { shadowOf(app).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts ||
                tab.childFragmentManager.fragments.isNotEmpty() || main.binding.vp.currentItem != 5 }
            started()
            tab.childFragmentManager.fragments.forEach { (it as DialogFragment).dismissNow() }
            if (main.binding.vp.currentItem != 5) tap(main.binding.radioMine)
        }
    }

    @Test
    fun theProfilesRowsAndTheRegisterLinkOpenTheirScreens() {
        MineTab.scrollTo(tab.binding.ivSetting)
        tap(tab.binding.ivSetting)
        val info = MineTab.opened<MineInfoActivity>()
        tap(info.binding.layoutName)
        assertEquals(NickNameActivity::class.java.name, started())
        tap(info.binding.layoutRetrieve)
        assertEquals(RetrieveActivity::class.java.name, started())
        tap(info.binding.layoutLoginRegister)
        val login = MineTab.opened<SignInActivity>()
        idleFrames { login.findViewById<View>(R.id.btn_register) != null }
        tap(login.findViewById(R.id.btn_register))
        val register = MineTab.opened<SignInActivity>()
        idleFrames { register.findViewById<View>(R.id.edit_confirm) != null }
        // The clear-cache row empties the cache and keeps the app's own data.
        val cached = File(app.cacheDir, "cached.bin").apply { writeText("x") }
        val kept = listOf("databases/kept.db", "shared_prefs/kept.xml", "files/kept.txt")
            .map { File(app.cacheDir.parent, it).apply { parentFile!!.mkdirs(); writeText("x") } }
        val toasts = ShadowToast.shownToastCount()
        tap(info.binding.layoutClear)
        idleFrames { ShadowToast.shownToastCount() > toasts }
        assertEquals(listOf(info.getString(R.string.clear_success)), texts(ShadowToast.getLatestToast().view!!))
        assertTrue(!cached.exists() && kept.all { it.exists() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theVipScreensBuyButtonOpensThePaymentChoice() {
        tap(tab.binding.clVip)
        val vip = MineTab.opened<VipActivity>()
        idleUntil { vip.selectedItem != null }
        idleFrames { vip.binding.btnBuy.isLaidOut }
        shot(vip.window.decorView, "vip")
        tap(vip.binding.btnBuy)
        assertTrue(vip.payDialog!!.isShowing)
    }

    @Test
    fun theWalletsRechargeAndVipBillsButtonsAct() {
        MineTab.scrollTo(tab.binding.llWallet)
        tap(tab.binding.llWallet)
        val wallet = MineTab.opened<WalletActivity>()
        idleUntil { wallet.selectedItem != null && wallet.binding.rv.childCount > 0 }
        tap(wallet.binding.topUpLog)
        assertEquals(1, MineTab.opened<BillActivity>().intent.getIntExtra("type", 0))
        tap(wallet.binding.rv.getChildAt(0).findViewById(R.id.root))
        tap(wallet.binding.btn)
        idleUntil { wallet.pendingRecharge != null }
        // The title bar is one row: the back, the title and the logs button side by side; the back shows and acts.
        val bar = wallet.titleBarBinding!!
        listOf(bar.tvTitle, bar.titleRight).forEach { assertTrue(it.top < bar.titleLeftIcon.bottom && it.left >= bar.titleLeftIcon.right) }
        tap(bar.titleLeftIcon)
        assertTrue(wallet.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSubscriptionsRowOpensItsOwnersPage() {
        // Subscribed to Studio North (101, free) as the owner's page does.
        runBlocking { a_2.t(hashMapOf<String, Any>("id" to "101"), "user/doSubscribe").post<Any>().first() }
        MineTab.scrollTo(tab.binding.llMySub)
        tap(tab.binding.llMySub)
        val subscriptions = MineTab.opened<SubscribeActivity>()
        val list = (subscriptions.supportFragmentManager.fragments.single() as SubscribeFragment).binding.list
        val row = MineTab.row(list, "Studio North")
        idleFrames { row.width > 0 }
        shot(subscriptions.window.decorView, "mine-subscriptions")
        // Its avatar, name over end date, and button side by side; a touch on its button opens the owner's page too.
        val b = DataBindingUtil.getBinding<ItemSubscribeListBinding>(row)!!
        assertTrue(b.ivAvatar.right <= b.tvName.left && b.tvName.bottom <= b.tvTime.top && b.tvTime.right <= b.btn.left)
        assertTrue(b.tvTime.text.toString(), Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""").matches(b.tvTime.text))
        tap(b.btn)
        val up = shadowOf(app).nextStartedActivity
        assertEquals(UpActivity::class.java.name, up.component!!.className)
        assertEquals("101", up.getStringExtra("id"))
    }

    @Test
    fun checkForUpdatesOffersTheUpgradeThatClosesOnLaterAndDownloadsOnUpgrade() {
        val apk = "new build".toByteArray()
        server.area(MediaArea::class.java).put("app/upgrade.apk", apk)
        // A newer version on the server, with its package's address.
        val system = server.area(ApiArea::class.java).state.seed.getAsJsonObject("system")
        val before = system.deepCopy()
        system.addProperty("version", "9.0.0")
        system.addProperty("download_url", server.url("/media/app/upgrade.apk"))
        try {
            ShadowStatFs.registerStats(app.externalCacheDir, 1000, 1000, 1000)
            fun offer(): View {
                val update = MineTab.row(tab.binding.rv2, app.getString(R.string.mine_update))
                MineTab.scrollTo(update)
                tap(update)
                idleUntil { (tab.childFragmentManager.findFragmentByTag("upgrade") as DialogFragment?)?.dialog?.isShowing == true }
                return tab.childFragmentManager.findFragmentByTag("upgrade")!!.requireView()
            }
            tap(offer().findViewById(R.id.btnCancel))
            idleFrames { tab.childFragmentManager.findFragmentByTag("upgrade") == null }
            assertNull(tab.childFragmentManager.findFragmentByTag("download"))
            // Upgrade, touched a second later (the list takes a touch per half second), downloads the server's package.
            Thread.sleep(1_000)
            tap(offer().findViewById(R.id.btn))
            idleUntil { File(app.externalCacheDir, "download/9.0.0.apk").let { it.exists() && it.readBytes().contentEquals(apk) } }
            (tab.childFragmentManager.findFragmentByTag("download") as DialogFragment).dismissNow()
        } finally {
            listOf("version", "download_url").forEach { system.add(it, before[it]) }
        }
    }
}
