package com.media.blued_app.ui.chat

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.GlobalData
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.mine.SignInFlowTest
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

/** Reports: a type picked on the type screen, then text and an image sent to user/report (one removed again is not); an empty report refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportSubmitActivityTest {

    private val api = StandInApi.api
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        // The welcome screen's state first: it stores the device's session, which the sign-in replaces.
        StandInApi.storeWelcomeState()
        GlobalData.setToken(SignInFlowTest.signIn("report-${System.nanoTime()}", "pw", "register"))
    }

    /** The type screen as the private chat's menu opens it, then the submit screen its "Spam" row opens. */
    private fun open(): ReportSubmitActivity {
        val intent = Intent(app, ReportTypeActivity::class.java)
            .putExtra("KEY_TO_USER_ID", "102")
            .putExtra("KEY_PEER_NAME", "Blue Kitchen")
        val types = Robolectric.buildActivity(ReportTypeActivity::class.java, intent).setup().get()
        val list = types.binding.recyclerView
        idleUntil { "Spam" in texts(list) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { "Spam" in texts(it) }
        row.findViewById<View>(R.id.root).performClick()
        return Robolectric.buildActivity(ReportSubmitActivity::class.java, shadowOf(types).nextStartedActivity).setup().get()
    }

    private fun reports(): List<JsonObject> = api.state.array("reports").map { it.asJsonObject }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun reportWithTextAndImageIsSubmitted() {
        val activity = open()
        val images = listOf("proof.jpg", "blurry.jpg").map { File(StandInApi.dir, it).apply { writeBytes(it.toByteArray()) } }
        // What the picture selector hands back; the gallery itself can't run here.
        activity.chooseImagesCallback(6).onResult(ArrayList(images.map { LocalMedia().apply { path = it.path; realPath = it.path } }))
        // The second image taken out again by a tap on its remove control: the two images and the add tile, then one image.
        val grid = activity.binding.recyclerImages
        idleFrames { grid.childCount == 3 }
        StandInApi.tap(grid.getChildAt(1).findViewById<View>(R.id.iv_remove))
        idleFrames { grid.childCount == 2 }
        activity.binding.etContent.setText("Spam links in chat")

        activity.binding.btnSubmit.performClick()
        idleUntil(30_000) { activity.isFinishing }

        val report = reports().single { it.get("content").asString == "Spam links in chat" }
        assertEquals("102", report.get("to_user_id").asString)
        assertEquals("1", report.get("type_id").asString)
        val sent = report.get("images").asString
        assertTrue(sent, sent.startsWith("http") && sent.endsWith("proof.jpg") && "," !in sent)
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
