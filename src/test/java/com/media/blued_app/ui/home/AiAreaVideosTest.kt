package com.media.blued_app.ui.home

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drake.brv.utils.models
import com.media.blued_app.entity.AiHomeVideo
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.play.VideoDetailActivity
import com.media.blued_app.ui.play.VideoDetailTest.Companion.play
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The AI area: its list holds the AI videos only, and one opens in the video detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiAreaVideosTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    @Test
    fun theAiAreaListsTheAiVideosAndOpensOne() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val area = AiAreaFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, area).commitNow()
        val list = area.binding.rvList
        play(10_000) { list.models.orEmpty().isNotEmpty() }
        val ids = list.models.orEmpty().map { (it as AiHomeVideo).id }
        val aiVideos = StandInApi.api.state.array("movies").map { it.asJsonObject }
            .filter { it["type"]?.asString == "ai" }.map { it["id"].asString }
        assertEquals(aiVideos, ids)

        play(1_000)
        list.getChildAt(0).findViewById<View>(R.id.root).performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(ids.first(), opened.getStringExtra("id"))
    }
}
