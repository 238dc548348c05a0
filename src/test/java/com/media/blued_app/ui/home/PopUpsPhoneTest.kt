package com.media.blued_app.ui.home

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.media.blued_app.dialog.DownloadProgressDialog
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.play.VideoDetailActivity
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import com.drake.brv.utils.models
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The main screen's notice, the app centre after it, the download dialog and the AI area's rows on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class PopUpsPhoneTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
    }

    @Test
    fun theNoticeShowsItsTextRightUnderItsTitleAndCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun notice() = main.supportFragmentManager.findFragmentByTag("official") as DialogFragment?
        idleFrames { notice()?.dialog?.isShowing == true }
        val view = notice()!!.requireView()
        shot(notice()!!.dialog!!.window!!.decorView, "notice")
        // A text message: no ad picture's band between the title and the text.
        assertFalse(view.findViewById<View>(R.id.img_ad).isShown)
        val message = view.findViewById<TextView>(R.id.txt_msg)
        assertEquals("Welcome", message.text.toString())
        val title = view.findViewById<View>(R.id.txt_title)
        assertTrue(view.findViewById<View>(R.id.layout_content).top - title.bottom < title.height * 2)
        tap(view.findViewById(R.id.btn_neutral))
        assertNull(notice())
    }

    @Test
    fun aLongNoticeScrollsAndClosesByItsButton() {
        // The server's notice runs to 30 lines, each wider than the dialog.
        val system = StandInApi.api.state.seed.getAsJsonObject("system")
        val before = system["notice"]
        system.addProperty("notice", (1..30).joinToString("\n") { "Notice line $it: the service keeps running while the app updates." })
        try { StandInApi.storeWelcomeState() } finally { system.add("notice", before) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun notice() = main.supportFragmentManager.findFragmentByTag("official") as DialogFragment?
        idleFrames { notice()?.dialog?.isShowing == true }
        val view = notice()!!.requireView()
        shot(notice()!!.dialog!!.window!!.decorView, "notice-long")
        // The text scrolls; the button stays on the screen.
        assertTrue(view.findViewById<View>(R.id.layout_content).canScrollVertically(1))
        val button = view.findViewById<View>(R.id.btn_neutral)
        val at = IntArray(2).also { button.getLocationOnScreen(it) }
        assertTrue(at[1] + button.height <= main.resources.displayMetrics.heightPixels)
        tap(button)
        assertNull(notice())
    }

    @Test
    fun theAppCentreAfterTheNoticeShowsItsLastAppWholeOnItsPanel() {
        // The server's app-centre layer: six apps with names longer than a cell.
        val system = StandInApi.api.state.seed.getAsJsonObject("system")
        val apps = (1..6).joinToString(",") { """{"id":"a$it","name":"Partner app with a long name $it"}""" }
        system.add("layer", com.google.gson.JsonParser.parseString("""[{"type":"apps","data":{"items":[$apps]}}]"""))
        try { StandInApi.storeWelcomeState() } finally { system.remove("layer") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun dialog(tag: String) = main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        idleFrames { dialog("official")?.dialog?.isShowing == true }
        tap(dialog("official")!!.requireView().findViewById(R.id.btn_neutral))
        idleFrames { dialog("layer_app")?.view?.findViewById<RecyclerView>(R.id.app_list)?.childCount == 6 }
        val view = dialog("layer_app")!!.requireView()
        shot(dialog("layer_app")!!.dialog!!.window!!.decorView, "app-centre-dialog")
        // Its words stand on a panel of its own, and its last row of apps shows whole.
        assertNotNull(view.background)
        val list = view.findViewById<RecyclerView>(R.id.app_list)
        val last = list.getChildAt(5)
        assertTrue("${last.bottom} > ${list.height}", last.bottom <= list.height)
    }

    @Test
    fun theAppCentreListsItsAppsAgainWhenTheMainScreenIsRecreated() {
        val system = StandInApi.api.state.seed.getAsJsonObject("system")
        val apps = (1..6).joinToString(",") { """{"id":"a$it","name":"Partner app $it"}""" }
        system.add("layer", com.google.gson.JsonParser.parseString("""[{"type":"apps","data":{"items":[$apps]}}]"""))
        try { StandInApi.storeWelcomeState() } finally { system.remove("layer") }
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun dialog(tag: String) = screen.get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        idleFrames { dialog("official")?.dialog?.isShowing == true }
        tap(dialog("official")!!.requireView().findViewById(R.id.btn_neutral))
        idleFrames { dialog("layer_app")?.view?.findViewById<RecyclerView>(R.id.app_list)?.childCount == 6 }

        // As on a rotation: the recreated screen's app centre lists the same six apps.
        screen.recreate()
        idleFrames { dialog("layer_app")?.view?.findViewById<RecyclerView>(R.id.app_list)?.childCount == 6 }
        assertTrue(dialog("layer_app")!!.dialog!!.isShowing)
    }

    @Test
    fun theDownloadDialogShowsItsPercentage() {
        // A file of the media area, downloaded as the upgrade's package.
        File(StandInApi.dir, "media/upgrade.apk").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(256 * 1024) { it.toByte() })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        // The device has room for the download.
        ShadowStatFs.registerStats(host.externalCacheDir, 1000, 1000, 1000)
        val url = StandInApi.api.baseUrl().replace("/app/", "/media/upgrade.apk")
        DownloadProgressDialog(url, "upgrade-" + System.nanoTime()).showNow(host.supportFragmentManager, "download")
        val dialog = host.supportFragmentManager.findFragmentByTag("download") as DownloadProgressDialog
        idleFrames { dialog.progressBar?.progress == 100 }
        shot(dialog.dialog!!.window!!.decorView, "download")
        val bar = dialog.progressBar!!
        // The bar draws the share that the download's listener gives it.
        assertFalse(bar.isIndeterminate)
        assertTrue(bar.isShown && bar.width > 0)
        assertEquals(100, bar.progress * 100 / bar.max)
    }

    @Test
    fun theAiAreasRowsShowTheirCountsBesideNotOverTheirTitles() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val area = AiAreaFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, area).commitNow()
        val list = area.binding.rvList
        idleFrames { list.models.orEmpty().isNotEmpty() && list.childCount > 0 }
        shot(host.window.decorView, "ai-area")
        val row = list.getChildAt(0)
        val texts = (row as android.view.ViewGroup).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }.filterIsInstance<TextView>()
        val boxes = texts.filter { it.text.isNotEmpty() }.map { Rect(it.left, it.top, it.right, it.bottom) }
        // Each text stands clear of the others.
        assertTrue(boxes.size >= 2)
        boxes.forEachIndexed { i, a -> boxes.drop(i + 1).forEach { b -> assertFalse("$a $b", Rect.intersects(a, b)) } }
        tap(row)
        assertEquals(VideoDetailActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
