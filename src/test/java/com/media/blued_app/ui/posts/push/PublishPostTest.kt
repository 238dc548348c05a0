package com.media.blued_app.ui.posts.push

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.media.blued_app.AdRouter
import com.media.blued_app.GlobalData
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.DialogSelectTagBinding
import com.media.blued_app.dialog.PushPostDialog
import com.media.blued_app.dialog.SelectTagsDialogFragment
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.TagItem
import com.media.blued_app.entity.Token
import com.media.blued_app.net.post
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.mine.child.MyPostActivity
import com.media.blued_app.ui.mine.child.MyVideoActivity
import com.media.blued_app.ui.mine.child.PushVideoActivity
import java.io.File
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Publishing a post with its images uploaded, from the my-posts page; an AI edit's coin price. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class PublishPostTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
        // The selector's tap guard keeps the last tap's uptime, which another test's clock set.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @Test
    fun aPostWithTwoImagesIsPublishedAndListedUnderMyPosts() {
        val push = openPush()
        chooseFirstTag(push)
        push.binding.edTitle.setText("Two lakes")
        push.binding.edContent.setText("North and south.")
        pickImages(push.binding.fileList, image("a.png"), image("b.png"))
        push.binding.btn.performClick()
        idleFrames { push.isFinishing }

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
    fun theChosenTagReadsByItsName() {
        val push = openPush()
        chooseFirstTag(push)
        assertEquals((push.selectedFiles.single() as TagItem).name, push.binding.tvTag.text.toString())
    }

    @Test
    fun theAddSlotHandsThePickerOnlyThePickedImages() {
        val push = openPush()
        val picked = image("e.png")
        pickImages(push.binding.fileList, picked)
        // The list holds the image and the add slot after it.
        val list = push.binding.fileList
        val slot = { (list.findViewHolderForAdapterPosition(1) as? BindingAdapter.BindingViewHolder)?.takeIf { it.getModelOrNull<Any>() is SelectFile } }
        idleFrames { !list.hasPendingAdapterUpdates() && slot() != null }
        // The list's click guard takes no second tap on a reused tile within 500 ms of the wall clock.
        Thread.sleep(600)
        pick({ slot()!!.itemView.findViewById<View>(R.id.img_cover).performClick() })
        assertEquals(listOf(picked.path), SelectorProviders.getInstance().selectorConfig.selectedResult.map { it.path })
    }

    @Test
    fun removingOneOfTwoPickedImagesKeepsTheOther() {
        val push = openPush()
        val kept = image("g.png")
        pickImages(push.binding.fileList, image("f.png"), kept)
        val list = push.binding.fileList
        idleFrames { !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(0) != null }
        // The list's click guard takes no second tap on a reused tile within 500 ms of the wall clock.
        Thread.sleep(600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_remove).performClick()
        idleFrames { !list.hasPendingAdapterUpdates() }
        assertEquals(listOf(kept.path), list.bindingAdapter.models.orEmpty().filterIsInstance<LocalMedia>().map { it.path })
    }

    @Test
    fun aPostWithoutTextIsRefused() {
        val push = openPush()
        chooseFirstTag(push)
        push.binding.edTitle.setText("No words")
        pickImages(push.binding.fileList, image("c.png"))
        push.binding.btn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast())
        assertTrue(!push.isFinishing)
        assertTrue(StandInApi.api.state.array("posts").none { it.asJsonObject["title"]?.asString == "No words" })
    }

    @Test
    fun aVideoIsUploadedInChunksAndPublished() {
        // The my-videos page's title button opens the video upload screen.
        val mine = Robolectric.buildActivity(MyVideoActivity::class.java).setup().get()
        mine.titleBarBinding!!.titleRight.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PushVideoActivity::class.java.name, intent.component!!.className)
        val push = Robolectric.buildActivity(PushVideoActivity::class.java, intent).setup().get()
        push.binding.btnChose.performClick()
        chooseFirstTag(push.supportFragmentManager)
        idleFrames { push.selectedImages.isNotEmpty() }
        push.binding.edTitle.setText("Rain on the pier")
        pick({ push.binding.ivCover.performClick() }, image("cover.png"))
        // Two and a half chunks of 1 MiB.
        val video = File(StandInApi.dir, "pier.mp4").apply { writeBytes(ByteArray(5 * 512 * 1024) { (it / 7).toByte() }) }
        pick({ push.binding.ivVideo.performClick() }, video)
        idleFrames { push.videoMedia != null }
        push.binding.btn.performClick()
        idleFrames { push.isFinishing }

        val movie = StandInApi.api.state.array("movies").map { it.asJsonObject }.single { it["name"]?.asString == "Rain on the pier" }
        assertEquals(me(), movie["user_id"].asString)
        // The stored video is the file, put together again from its chunks.
        val stored = File(StandInApi.dir, "media/" + movie["m3u8_url"].asString.substringAfter("/media/"))
        assertTrue(stored.readBytes().contentEquals(video.readBytes()))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aVideoPostFromThePublishChoiceUploadsItsVideo() {
        // The posts square's publish button, then the choice's "video post".
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("extra_open_posts_community", true)).setup().get()
        fun shown(view: View, id: Int): View? = if (view.id == id && view.isShown && view.width > 0) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        var button: View? = null
        idleFrames { button = shown(main.window.decorView, R.id.btnPush); button != null }
        StandInApi.tap(button!!)
        val choice = ShadowDialog.getLatestDialog() as PushPostDialog
        idleFrames { button = shown(choice.window!!.decorView, R.id.video); button != null }
        StandInApi.tap(button!!)
        val push = Robolectric.buildActivity(PushActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleFrames { push.binding.btnChose.isLaidOut }
        StandInApi.tap(push.binding.btnChose)
        val tags = push.supportFragmentManager
        idleFrames { (tags.findFragmentByTag("select_tag")?.view as? ViewGroup)?.let { (it.findViewById<RecyclerView>(R.id.list)?.childCount ?: 0) > 0 } == true }
        val dialog = (tags.findFragmentByTag("select_tag") as SelectTagsDialogFragment).binding as DialogSelectTagBinding
        StandInApi.tap(dialog.list.getChildAt(0).findViewById(R.id.root))
        StandInApi.tap(dialog.btnSubmit)
        idleFrames { push.selectedFiles.isNotEmpty() }
        push.binding.edTitle.setText("Harbour at dusk")
        push.binding.edContent.setText("Boats coming in.")
        pickImages(push.binding.fileList, image("dusk.png"), touch = true)
        idleFrames { push.binding.videoList.isShown }
        val video = File(StandInApi.dir, "dusk.mp4").apply { writeBytes(ByteArray(3 * 512 * 1024) { (it / 5).toByte() }) }
        pickImages(push.binding.videoList, video, touch = true)
        StandInApi.tap(push.binding.btn)
        idleFrames { push.isFinishing }

        // A post with its cover and its video, the file as it was picked.
        val saved = StandInApi.api.state.array("posts").map { it.asJsonObject }.single { it["title"]?.asString == "Harbour at dusk" }
        val files = saved.getAsJsonArray("files").map { it.asJsonObject }
        assertEquals(listOf("image", "video"), files.map { it["type"].asString })
        val stored = File(StandInApi.dir, "media/" + files[1]["url"].asString.substringAfter("/media/"))
        assertTrue(stored.readBytes().contentEquals(video.readBytes()))
    }

    @Test
    fun anAiEditIsRefusedWithoutEnoughCoins() {
        // A new account: no coins.
        GlobalData.setToken(runBlocking {
            a_2.t(hashMapOf("account_name" to "ai-${System.nanoTime()}", "account_password" to "pw", "type" to "register"),
                "user/findByAccount").post<Token>().first()
        })
        // An "aity://" link (an ad or a banner) opens the AI clothing screen.
        AdRouter.openUrl(Robolectric.buildActivity(MyPostActivity::class.java).setup().get(), "aity://")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AIClothingActivity::class.java.name, intent.component!!.className)
        val ai = Robolectric.buildActivity(AIClothingActivity::class.java, intent).setup().get()
        idleFrames { ai.viewModel.aiConfig.value != null }
        ai.binding.edContent.setText("Make it blue")
        pickImages(ai.binding.fileList, image("d.png"))
        ai.binding.btn.performClick()

        // The image is uploaded, then the edit (20 coins) is refused: nothing is kept and the screen stays.
        idleFrames { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == "not enough coins" }
        assertTrue(!ai.isFinishing)
        assertTrue(StandInApi.api.state.array("posts").none { it.asJsonObject["user_id"]?.asString == me() })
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
        chooseFirstTag(push.supportFragmentManager)
        idleFrames { push.selectedFiles.isNotEmpty() }
    }

    /** Checks the first tag of the tag dialog and submits it. */
    private fun chooseFirstTag(manager: FragmentManager) {
        idleFrames { manager.findFragmentByTag("select_tag")?.view != null }
        val binding = (manager.findFragmentByTag("select_tag") as SelectTagsDialogFragment).binding as DialogSelectTagBinding
        idleFrames { binding.list.childCount > 0 }
        binding.list.getChildAt(0).findViewById<View>(R.id.root).performClick()
        binding.btnSubmit.performClick()
    }

    /** Taps the add slot, which opens the picture selector, and hands back these files as the selector does. */
    private fun pickImages(list: RecyclerView, vararg files: File, touch: Boolean = false) {
        idleFrames { list.childCount > 0 }
        val slot = list.getChildAt(0).findViewById<View>(R.id.img_cover)
        // By touch, the form is scrolled to the slot first, as a user scrolls to it.
        if (touch) slot.requestRectangleOnScreen(Rect(0, 0, slot.width, slot.height), true)
        pick({ if (touch) StandInApi.tap(slot) else slot.performClick() }, *files)
        idleFrames { list.bindingAdapter.models.orEmpty().count { it is LocalMedia } == files.size }
    }

    private fun pick(tap: () -> Unit, vararg files: File) {
        // The selector takes no second tap within 600 ms (of the uptime clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap()
        assertTrue(shadowOf(app).nextStartedActivity != null)
        val picked = ArrayList(files.map { LocalMedia.generateLocalMedia(app, it.path) })
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(picked)
    }

    private fun image(name: String): File =
        File(StandInApi.dir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }

    private fun me(): String = GlobalData.getToken2()!!.userId!!

}
