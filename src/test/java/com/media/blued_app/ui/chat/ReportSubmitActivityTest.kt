package com.media.blued_app.ui.chat

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.amazonaws.regions.a_2
import com.google.gson.JsonObject
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.net.post
import com.media.blued_app.ui.StandInApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.bqmwdlcu.kkmhukqm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The report screen: text and an image go to user/report; an empty report is refused on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportSubmitActivityTest {

    private val api = StandInApi.api
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        GlobalData.setSystemInfo(runBlocking { a_2.t(HashMap(), "system/info").post<SystemInfo>().first() })
    }

    /** The screen as ReportTypeLambda opens it for a tapped report type. */
    private fun open(): ReportSubmitActivity {
        val intent = Intent(app, ReportSubmitActivity::class.java)
            .putExtra("KEY_TO_USER_ID", "102")
            .putExtra("KEY_PEER_NAME", "Blue Kitchen")
            .putExtra("KEY_TYPE_ID", "1")
            .putExtra("KEY_TYPE_NAME", "Spam")
        // Not made visible: the image grid is never laid out, so no row needs a binding.
        return Robolectric.buildActivity(ReportSubmitActivity::class.java, intent).create().start().resume().get()
    }

    private fun reports(): List<JsonObject> = api.state.array("reports").map { it.asJsonObject }

    @Test
    fun reportWithTextAndImageIsSubmitted() {
        val activity = open()
        val image = File(StandInApi.dir, "proof.jpg").apply { writeBytes("proof".toByteArray()) }
        // What the picture selector's result adds; the gallery itself can't run here.
        @Suppress("UNCHECKED_CAST")
        val selected = ReportSubmitActivity::class.java.getDeclaredField("selectedImages")
            .apply { isAccessible = true }.get(activity) as ArrayList<String>
        selected.add(image.path)
        activity.binding.etContent.setText("Spam links in chat")

        activity.binding.btnSubmit.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(ShadowToast.getTextOfLatestToast().orEmpty(), activity.isFinishing)
        val report = reports().single { it.get("content").asString == "Spam links in chat" }
        assertEquals("Spam links in chat", report.get("content").asString)
        assertEquals("102", report.get("to_user_id").asString)
        assertEquals("1", report.get("type_id").asString)
        assertTrue(report.get("images").asString.startsWith("http"))
    }

    @Test
    fun emptyReportIsRefused() {
        val before = reports().size
        val activity = open()
        activity.binding.etContent.setText("   ")

        activity.binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.report_content_hint), ShadowToast.getTextOfLatestToast())
        assertEquals(before, reports().size)
        assertTrue(!activity.isFinishing)
    }
}
