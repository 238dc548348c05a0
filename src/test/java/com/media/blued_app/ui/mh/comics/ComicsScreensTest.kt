package com.media.blued_app.ui.mh.comics

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.bean.SearchType
import com.media.blued_app.dialog.CoinUnlockDialog
import com.media.blued_app.dialog.ReadSpeedDialog
import com.media.blued_app.entity.ComicsImage
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.mine.SignInPostFlow
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.bqmwdlcu.kkmhukqm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.math.abs

/** The comics screens: a free chapter read page by page, a coin chapter unlocked, a favourite kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComicsScreensTest {

    private lateinit var app: Application
    private lateinit var userId: String
    /** The screen the app's start helpers are called from. */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        // A new account of this test's own, with no coins and no VIP.
        val map = hashMapOf<String, Any>("account_name" to "comics-${System.nanoTime()}", "account_password" to "pw", "type" to "register")
        val token = runBlocking { SignInPostFlow(a_2.t(map, "user/findByAccount")).first() }
        GlobalData.setToken(token)
        userId = token.userId!!
    }

    /** The comic's detail, opened as the app's lists open it. */
    private fun openDetail(id: String): ComicsDetailActivity {
        ComicsDetailActivity.start(host, id, SearchType.Comics)
        val detail = Robolectric.buildActivity(ComicsDetailActivity::class.java, nextStarted()).setup().get()
        idleUntil { detail.binding.txtTitle.text.isNotEmpty() }
        return detail
    }

    private val media get() = StandInApi.api.baseUrl().replace("/app/", "/media/")

    private fun nextStarted(): Intent {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun openReader(intent: Intent): ComicsReadActivity {
        assertEquals(ComicsReadActivity::class.java.name, intent.component!!.className)
        val reader = Robolectric.buildActivity(ComicsReadActivity::class.java, intent).setup().get()
        idleUntil { reader.imgAdapterLazy.value.models?.isNotEmpty() == true }
        return reader
    }

    /** Lays the list out as on a screen (pages hidden behind a pager have no size here). */
    private fun layOut(list: RecyclerView): RecyclerView {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        layOut(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** A free chapter on a phone's screen: its pages drawn from the stand-in's files, the page number beside the progress. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFreeChapterIsReadPageByPage() {
        val detail = openDetail("c1")
        assertEquals("Sky Garden", detail.binding.txtTitle.text.toString())

        tap(detail.binding.btnRead)
        val reader = openReader(nextStarted())
        val pages = reader.imgAdapterLazy.value.models!!.map { (it as ComicsImage).f }
        // The stand-in's files, by their full address.
        assertEquals(listOf("c1/1-1.jpg", "c1/1-2.jpg").map { media + it }, pages)
        assertEquals("2", reader.binding.tvTotal.text.toString())
        assertEquals("Chapter 1", reader.binding.tvTitle.text.toString())
        // The first page is the seed's solid page picture (its colour 0x2E8B87), not the placeholder.
        fun drawn(page: ImageView?) = page != null && page.width > 0 && page.height > 0
            && (page.drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) }
                ?.let { abs(Color.red(it) - 0x2E) + abs(Color.green(it) - 0x8B) + abs(Color.blue(it) - 0x87) < 12 } == true
        idleFrames { drawn(reader.binding.rv.getChildAt(0)?.findViewById(R.id.iv)) }
        val current = reader.binding.tvCurrent
        idleFrames { current.isShown && current.width > 0 && current.text.isNotEmpty() }
        shot(reader.window.decorView, "comics-read-pages")

        // Page by page: in the horizontal mode each page fills the screen; a swipe turns to page 2.
        tap(reader.binding.horizontal)
        val rv = reader.binding.rv
        idleFrames { rv.childCount > 0 && rv.getChildAt(0).width == rv.width }
        rv.scrollBy(rv.width, 0)
        assertEquals(1, (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals("2", current.text.toString())
    }

    /**
     * Auto page-turn on a phone's screen: Auto read opens its sheet; with its slider at the highest level
     * (10) and at the lowest (1), Start scrolls the pages forward and Stop halts them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun autoReadStartsAndStopsFromItsSheet() {
        val detail = openDetail("c1")
        tap(detail.binding.btnRead)
        val reader = openReader(nextStarted())
        val rv = reader.binding.rv
        idleFrames { reader.binding.btnAuth.width > 0 && rv.childCount > 0 }
        shot(reader.window.decorView, "comics-read")
        tap(reader.binding.btnAuth)
        val sheet = ShadowDialog.getLatestDialog() as ReadSpeedDialog
        val start = sheet.findViewById<View>(R.id.btnStart)!!
        idleFrames { start.isShown && start.width > 0 }
        for ((end, level) in listOf(1f to 10, 0f to 1)) {
            tap(sheet.findViewById<View>(R.id.speed)!!, end)
            assertEquals(level, sheet.intervalSeconds)
            val from = rv.computeVerticalScrollOffset()
            tap(start)
            idleFrames { rv.computeVerticalScrollOffset() > from }
            assertEquals("关闭自动", reader.binding.btnAuth.text.toString())

            tap(sheet.findViewById<View>(R.id.btnStop)!!)
            val stoppedAt = rv.computeVerticalScrollOffset()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(stoppedAt, rv.computeVerticalScrollOffset())
            assertEquals("自动阅读", reader.binding.btnAuth.text.toString())
            // The sheet's buttons take one tap a second (of the wall clock).
            Thread.sleep(1000)
        }
    }

    @Test
    fun aCoinChapterIsRefusedWithoutCoinsThenOpensAfterTheUnlock() {
        val detail = openDetail("c1")
        val fragment = detail.fragments.value.first() as ComicsDetailFragment
        val chapters = fragment.requireBinding().rvChapter
        idleUntil { chapters.adapter!!.itemCount == 2 }

        // Without coins: no unlock offered; after the "not enough coins" notice the wallet opens.
        clickRow(chapters, 1)
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).peekNextStartedActivity() != null
        }
        assertEquals(WalletActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(fragment.childFragmentManager.findFragmentByTag("coin_unlock"))
        assertFalse(StandInApi.api.state.has(userId, "comics:bought", "c1-2"))

        StandInApi.api.state.addBalance(StandInApi.api.state.user(userId), 5)
        clickRow(chapters, 1)
        idleUntil { fragment.childFragmentManager.findFragmentByTag("coin_unlock") != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag("coin_unlock") as CoinUnlockDialog
        dialog.requireView().findViewById<View>(R.id.btn_coin_unlock_confirm).performClick()

        val reader = openReader(nextStarted())
        assertEquals(listOf(media + "c1/2-1.jpg"), reader.imgAdapterLazy.value.models!!.map { (it as ComicsImage).f })
        assertTrue(StandInApi.api.state.has(userId, "comics:bought", "c1-2"))
        assertEquals(3, StandInApi.api.state.balance(StandInApi.api.state.user(userId)))
    }

    @Test
    fun aFavouriteIsKept() {
        val detail = openDetail("c1")
        assertFalse(detail.binding.btnCollect.isChecked)

        detail.binding.btnCollect.performClick()
        idleUntil { StandInApi.api.state.has(userId, "comics:favorite", "c1") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(detail.binding.btnCollect.isChecked)

        assertTrue(openDetail("c1").binding.btnCollect.isChecked)
    }
}
