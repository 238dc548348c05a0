package com.media.blued_app.ui.home

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drake.brv.utils.models
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.ai.AiVideoActivity
import com.media.blued_app.ui.common.VideoListFragment
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The AI area's "more" button, shown once the server names the area's filter, opens the AI video screen, which lists the AI videos only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiVideoEntryTest {

    @Test
    fun theMoreButtonOpensTheAiVideoScreen() {
        StandInApi.pointAppAtIt()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val area = AiAreaFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, area).commitNow()
        StandInApi.idleUntil { area.binding.btnMore.visibility == View.VISIBLE }

        area.binding.btnMore.performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AiVideoActivity::class.java.name, opened.component!!.className)
        assertEquals(area.title, opened.getStringExtra("fallback_filter"))
        val screen = Robolectric.buildActivity(AiVideoActivity::class.java, opened).setup().get()
        fun shown() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<VideoListFragment>().firstOrNull()?.binding?.list?.models.orEmpty().map { (it as MediaItem).id }
        StandInApi.idleUntil { shown().isNotEmpty() }
        val aiVideos = StandInApi.api.state.array("movies").map { it.asJsonObject }
            .filter { it["type"]?.asString == "ai" }.map { it["id"].asString }
        assertEquals(aiVideos.toSet(), shown().toSet())
    }
}
