package com.media.blued_app.ui.home

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.media.blued_app.BluedApp
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.media.blued_app.ui.AppStartRunner
import com.media.blued_app.ui.AppStartTest
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.swipeUp
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.common.UpListFragment
import com.media.blued_app.ui.common.VideoBlockFragment
import com.media.blued_app.ui.mine.UpActivity
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.ui.play.VideoDetailActivity
import com.media.blued_app.ui.search.SearchHomeActivity
import com.media.common.base.net.NetFactory
import com.media.stubserver.StubServer
import com.media.stubserver.api.ApiArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import net.media.app.R
import java.nio.file.Files

/** The home tab on a phone, from the app's start and by touch: its videos, its pages' tabs, search and VIP. */
@RunWith(AppStartRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class HomeTabPhoneTest {

    @Test
    fun aVideoOnTheHomeTabOpensAndItsPagesSearchAndVipOpenByTouch() {
        val server = StubServer.standard(Files.createTempDirectory("home").toFile()).start(0)
        try {
            NetFactory.getInstance().config.baseUrl = server.area(ApiArea::class.java).baseUrl()
            val main = AppStartTest.startToMain()
            val app = ApplicationProvider.getApplicationContext<BluedApp>()
            val home = main.tabFragments[0] as HomeFragment

            // A video row of the first page (推荐), below its menu and banner: the user scrolls to it.
            var row: View? = null
            idleFrames {
                val page = pages(home).filterIsInstance<VideoBlockFragment>().firstOrNull { it.isResumed }
                row = page?.let { find(it.binding.list, "Mountain Road") }
                (row?.isShown == true && inside(row!!, home.binding.vp)) || false.also { if (page != null && page.binding.list.childCount > 0) swipeUp(home.binding.vp) }
            }
            tap(row!!)
            assertEquals(VideoDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

            tap(home.binding.btnSearch)
            assertEquals(SearchHomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            tap(home.binding.btnVip)
            assertEquals(VipActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

            // The pages' tabs: 精选, then UP with its owners' list.
            tap(find(home.binding.homeTab, "精选")!!)
            assertEquals(1, home.binding.vp.currentItem)
            tap(find(home.binding.homeTab, "UP")!!)
            assertEquals(2, home.binding.vp.currentItem)
            idleFrames {
                val list = pages(home).filterIsInstance<UpListFragment>().firstOrNull()?.binding?.list
                // Its first row starts within the pager, below the page's header.
                list != null && list.childCount > 0 && list.getChildAt(0).height > 0 &&
                    y(list.getChildAt(0)) in y(home.binding.vp) until y(home.binding.vp) + home.binding.vp.height
            }
            // The first row's owner, on the screen once the pager has come to rest, opens his page.
            val owner = pages(home).filterIsInstance<UpListFragment>().first().binding.list.getChildAt(0).findViewById<View>(R.id.iv_avatar)
            // The pager's scroll moves on as it is drawn, a step a frame, and Robolectric draws no frames.
            idleFrames { home.binding.vp.computeScroll(); home.binding.vp.scrollX == home.binding.vp.currentItem * home.binding.vp.width }
            assertTrue(inside(owner, home.binding.vp))
            tap(owner)
            assertEquals(UpActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }

    private fun y(view: View) = IntArray(2).also(view::getLocationInWindow)[1]

    /** Whether the view's middle, where a tap lands, is within the pager (above the main screen's tab bar). */
    private fun inside(view: View, pager: View) = view.height > 0 && y(view) + view.height / 2 in y(pager) until y(pager) + pager.height

    /** The view that shows this text, or its nearest clickable parent. */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text ->
            generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun pages(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.filter { it.isAdded }.flatMap { listOf(it) + pages(it) }
}
