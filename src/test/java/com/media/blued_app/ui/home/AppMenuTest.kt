package com.media.blued_app.ui.home

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.common.VideoBlockFragment
import com.media.blued_app.ui.rank.RankActivity
import com.media.blued_app.ui.shortvideo.ShortActivity
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home tab's app menu (system info's app_menu, above the video blocks) opens the short videos, the ranking and the AI area. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class AppMenuTest {

    @Test
    fun theAppMenuOpensShortVideosRankingAndTheAiArea() {
        val app = StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        /** The menu entry that shows this name, in the home tab's first video page. */
        fun entry(name: String): View {
            var found: View? = null
            idleFrames {
                val page = fragments(main.supportFragmentManager.fragments).filterIsInstance<VideoBlockFragment>().firstOrNull { it.isResumed }
                found = page?.let { find(it.binding.list, name) }
                found?.isShown == true && found!!.height > 0
            }
            return found!!
        }
        entry("Shorts").performClick()
        assertEquals(ShortActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        entry("Ranking").performClick()
        assertEquals(RankActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The AI entry turns the main screen to its AI page.
        entry("AI").performClick()
        idleFrames { main.binding.vp.currentItem == 2 }
        assertTrue(main.tabFragments[2] is AiAreaFragment)
    }

    /** The menu row (its clickable root) whose text is this name. */
    private fun find(view: View, name: String): View? = when {
        view is TextView && view.text.toString() == name -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.id == R.id.root }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), name) }
        else -> null
    }

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list + list.filter { it.isAdded }.flatMap { fragments(it.childFragmentManager.fragments) }
}
