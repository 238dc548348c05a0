package com.media.blued_app.ui.rank

import android.app.Application
import android.content.Intent
import com.drake.brv.utils.models
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.mine.SignInFlowTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ranking screen: its tabs come from movie/rankingFilter, and the first ranks every kind of movie by clicks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingTest {

    @Test
    fun firstTabRanksEveryKindByClicks() {
        val app = StandInApi.pointAppAtIt()
        GlobalData.setToken(SignInFlowTest.signIn("rank-${System.nanoTime()}", "pw", "register"))
        // The intent a video block's ranking entry starts.
        val activity = Robolectric.buildActivity(RankActivity::class.java, Intent(app, RankActivity::class.java)).setup().get()

        lateinit var ranked: List<MediaItem>
        idleUntil {
            val list = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<RankListFragment>().firstOrNull()?.binding?.list
            ranked = list?.models.orEmpty().filterIsInstance<MediaItem>()
            ranked.isNotEmpty()
        }

        // One strip of the times: the equal-width one in place of the plain one.
        val rank = activity.supportFragmentManager.fragments.filterIsInstance<RankFragment>().first()
        assertTrue(rank.binding.homeTab2.isShown && !rank.binding.homeTab.isShown)
        val seeded = ranked.filter { it.id in setOf("m1", "m2", "m3", "m4", "m5") }.map { it.id }
        assertEquals(listOf("m2", "m4", "m1", "m5", "m3"), seeded)
    }
}
