package com.media.blued_app.ui.home

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.media.blued_app.GlobalData
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.common.UpListFragment
import com.media.blued_app.ui.mine.SignInFlowTest
import com.media.blued_app.ui.mine.UpActivity
import com.media.blued_app.ui.posts.post.FansListFragment
import com.media.blued_app.ui.posts.post.FansMoreActivity
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home tab's UP page (movie/homeUp): its video rows show their counts, and an up-owner's page its works, likes and fans. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class HomeUpTabTest {

    @Test
    fun theUpPagesVideoRowsShowTheirClickAndCommentCounts() {
        StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
        // The video tab's "UP" page, in a plain host as the home's pager holds it.
        val bean = GlobalData.getSystemInfo()!!.mediaNav!!.single { it.style == "video_8" }
        val page = HomeUpFragment().apply { arguments = bundleOf("bean" to bean) }
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        var row: View? = null
        idleFrames {
            val list = page.childFragmentManager.fragments.filterIsInstance<UpListFragment>().firstOrNull()?.binding?.list
            row = list?.let { (0 until it.childCount).map { i -> it.getChildAt(i) } }?.firstOrNull { "Mountain Road" in texts(it) }
            row != null
        }
        // Mountain Road: 320 clicks, its one comment.
        val shown = texts(row!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("320", "1")))
        assertFalse(shown.toString(), shown.any { "null" in it })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anUpOwnersPageCountsHisWorksLikesAndFans() {
        StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
        // A fan of Studio North (films m1, m2, m4 and post p2), who liked m1.
        val fan = SignInFlowTest.signIn("fan-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(fan)
        StandInApi.api.state.add(fan.userId!!, "users:follow", "101")
        StandInApi.api.state.add(fan.userId!!, "movies:love", "m1")

        val bean = GlobalData.getSystemInfo()!!.mediaNav!!.single { it.style == "video_8" }
        val page = HomeUpFragment().apply { arguments = bundleOf("bean" to bean) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The up-owners' "more", then the owner's avatar in their list.
        idleFrames { page.binding.headerTitle.txtMore.isShown && page.binding.headerTitle.txtMore.width > 0 }
        StandInApi.tap(page.binding.headerTitle.txtMore)
        val fans = Robolectric.buildActivity(FansMoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var row: View? = null
        idleFrames {
            val list = (fans.supportFragmentManager.fragments.single() as FansListFragment).binding.list
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Studio North" in texts(it) }
            row != null
        }
        StandInApi.tap(row!!.findViewById(R.id.img_avatar))
        val intent = shadowOf(fans).nextStartedActivity
        assertEquals(UpActivity::class.java.name, intent.component!!.className)
        val up = Robolectric.buildActivity(UpActivity::class.java, intent).setup().get()
        idleFrames { up.userInfo != null }
        assertEquals("4作品    1点赞    1粉丝", up.binding.tvInfo.text.toString())
    }
}
