package com.media.blued_app.ui.ai

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.media.blued_app.AdRouter
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.home.AiAreaFragment
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import com.media.blued_app.ui.posts.push.AIClothingActivity
import com.media.blued_app.ui.posts.push.AIFaceActivity
import com.media.blued_app.ui.posts.push.AIFaceFragment
import com.media.blued_app.ui.posts.push.AIVideoFragment
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The AI screens on a phone's screen: the choices under their lists stand on the screen and take a tap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class AiScreensPhoneTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
    }

    @Test
    fun anAdsAiImageScreenIsPublishedPrivately() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdRouter.openDeepLink(host, "aity://")
        val screen = Robolectric.buildActivity(AIClothingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleFrames { screen.binding.txtTips.text.isNotEmpty() }
        shot(screen.window.decorView, "ai-clothing")
        tap(screen.binding.btnPrivate)
        assertEquals("n", screen.pendingText)
        tap(screen.binding.btnPublic)
        assertEquals("y", screen.pendingText)
    }

    @Test
    fun theAiAreasMoreButtonStandsOnItsTitlesRowAndOpensTheAiVideos() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val area = AiAreaFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, area).commitNow()
        val more = area.binding.btnMore
        idleFrames { more.isShown && more.isLaidOut && area.binding.rvList.childCount > 0 }
        shot(host.window.decorView, "ai-area")
        fun middle(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height / 2
        assertEquals(middle(area.binding.tvAiVideo), middle(more))
        tap(more)
        assertEquals(AiVideoActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAiFacePagesArePublishedPrivately() {
        val screen = Robolectric.buildActivity(AIFaceActivity::class.java).setup().get()
        fun page(type: Class<*>) = screen.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view?.isShown == true }
        idleFrames { (page(AIFaceFragment::class.java) as AIFaceFragment?)?.binding?.txtTips?.text?.isNotEmpty() == true }
        val photos = page(AIFaceFragment::class.java) as AIFaceFragment
        shot(screen.window.decorView, "ai-face")
        tap(photos.binding.btnPrivate)
        assertEquals("n", photos.pendingText)

        // The tab "视频" opens the video page.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        tap(views(screen.binding.homeTab).filterIsInstance<TextView>().first { it.text == "视频" })
        idleFrames { (page(AIVideoFragment::class.java) as AIVideoFragment?)?.binding?.txtTips?.text?.isNotEmpty() == true }
        val video = page(AIVideoFragment::class.java) as AIVideoFragment
        shot(screen.window.decorView, "ai-video")
        tap(video.binding.btnPrivate)
        assertEquals("n", video.pendingText)
    }
}
