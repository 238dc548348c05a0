package com.media.blued_app.ui.posts.push

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.drake.brv.utils.bindingAdapter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.DialogSelectTagBinding
import com.media.blued_app.dialog.SelectTagsDialogFragment
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.net.post
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.mine.child.MyPostActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.media.app.R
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
import java.time.Duration

/** Publishing a post (job 24) with its images uploaded (job 25), from the my-posts page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class PublishPostTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        // What the welcome screen stores: the system info (with the upload service's addresses) and the session.
        val info = runBlocking { a_2.t(HashMap(), "system/info").post<SystemInfo>().first() }
        GlobalData.setSystemInfo(info)
        info.token?.let { GlobalData.setToken(it) }
        // The selector's tap guard keeps the last tap's uptime, which another test's clock set.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @Test
    fun aPostWithTwoImagesIsPublishedAndListedUnderMyPosts() {
        val push = openPush()
        chooseFirstTag(push)
        push.binding.edTitle.setText("Two lakes")
        push.binding.edContent.setText("North and south.")
        pickImages(push, image("a.png"), image("b.png"))
        push.binding.btn.performClick()
        try { idleFrames { push.isFinishing } } catch (e: IllegalStateException) { error("DEBUG ${ShadowToast.getTextOfLatestToast()} ${push.viewModel.uploadState.value} ${push.binding.fileList.bindingAdapter.models.orEmpty().map { (it as? LocalMedia)?.realPath }}") }

        val saved = StandInApi.api.state.array("posts").map { it.asJsonObject }.single { it["title"]?.asString == "Two lakes" }
        assertEquals(me(), saved["user_id"].asString)
        val files = saved.getAsJsonArray("files").map { it.asJsonObject["url"].asString }
        assertEquals(2, files.size)
        assertTrue(files.all { it.contains("/uploads/") })

        // My posts, "in review" tab.
        val mine = Robolectric.buildActivity(MyPostActivity::class.java).setup().get()
        idleFrames {
            mine.supportFragmentManager.fragments.filterIsInstance<MyPostActivity.MyPostFragment>().any { fragment ->
                fragment.isResumed && fragment.binding.list.bindingAdapter.models.orEmpty()
                    .any { (it as? PostItem)?.title == "Two lakes" }
            }
        }
    }

    @Test
    fun aPostWithoutTextIsRefused() {
        val push = openPush()
        chooseFirstTag(push)
        push.binding.edTitle.setText("No words")
        pickImages(push, image("c.png"))
        push.binding.btn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast())
        assertTrue(!push.isFinishing)
        assertTrue(StandInApi.api.state.array("posts").none { it.asJsonObject["title"]?.asString == "No words" })
    }

    /** The publish screen, as the my-posts page's title button opens it. */
    private fun openPush(): PushActivity {
        val mine = Robolectric.buildActivity(MyPostActivity::class.java).setup().get()
        mine.titleBarBinding!!.titleRight.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PushActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PushActivity::class.java, intent).setup().get()
    }

    private fun chooseFirstTag(push: PushActivity) {
        push.binding.btnChose.performClick()
        idleFrames { push.supportFragmentManager.findFragmentByTag("select_tag")?.view != null }
        val dialog = push.supportFragmentManager.findFragmentByTag("select_tag") as SelectTagsDialogFragment
        val binding = dialog.binding as DialogSelectTagBinding
        idleFrames { binding.list.childCount > 0 }
        binding.list.getChildAt(0).findViewById<View>(R.id.root).performClick()
        binding.btnSubmit.performClick()
        idleFrames { push.selectedFiles.isNotEmpty() }
    }

    /** Taps the add slot, which opens the picture selector, and hands back these files as the selector does. */
    private fun pickImages(push: PushActivity, vararg files: File) {
        val list: RecyclerView = push.binding.fileList
        idleFrames { list.childCount > 0 }
        // The selector takes no second tap within 600 ms (of the uptime clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.getChildAt(0).findViewById<View>(R.id.img_cover).performClick()
        assertTrue(shadowOf(app).nextStartedActivity != null)
        val picked = ArrayList(files.map { LocalMedia.generateLocalMedia(app, it.path) })
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(picked)
        idleFrames { list.bindingAdapter.models.orEmpty().count { it is LocalMedia } == files.size }
    }

    private fun image(name: String): File =
        File(StandInApi.dir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }

    private fun me(): String = GlobalData.getToken2()!!.userId!!

    private fun idleFrames(done: () -> Boolean) =
        idleUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
}
