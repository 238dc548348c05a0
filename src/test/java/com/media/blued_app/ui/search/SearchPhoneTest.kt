package com.media.blued_app.ui.search

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.drake.brv.utils.models
import com.media.blued_app.bean.SearchRecord
import com.media.blued_app.bean.SearchType
import com.media.blued_app.ui.AppStartRunner
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.posts.post.HomePostItemFragment
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import com.media.blued_app.dao.LocalDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The search screen on a phone's screen: a search shows its results under the box, one with no match the empty state
 * (the app's start-up provider sets the state layouts), its Clear brings back the hot words and the
 * history, whose "Clear history" empties it by a tap.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class SearchPhoneTest {

    @Test
    fun aSearchShowsItsResultsUnderTheBoxItsClearBringsBackTheHotWordsAndTheHistoryWhichATapClears() {
        StandInApi.pointAppAtIt()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchHomeActivity.start(host, SearchType.Posts)
        val activity = Robolectric.buildActivity(SearchHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        lateinit var page: KeyWordsFragment
        idleFrames { activity.supportFragmentManager.fragments.filterIsInstance<KeyWordsFragment>().firstOrNull()?.takeIf { it.isResumed }?.also { page = it } != null }
        fun history() = page.binding.searchRecordList.models.orEmpty().map { (it as SearchRecord).record }
        page.requireView().findViewById<EditText>(R.id.ed).setText("market")
        tap(page.requireView().findViewById<View>(R.id.btnSearch))
        // The server's matches show under the box, whole rows on the screen; the hot words and the history make way.
        val results = (page.searchTarget as HomePostItemFragment).binding.list
        fun match(row: View) = texts(row).any { it.endsWith("Market haul") }
        idleFrames { history().contains("market") && (0 until results.childCount).any { match(results.getChildAt(it)) } }
        val row = (0 until results.childCount).map { results.getChildAt(it) }.first { match(it) }
        val box = IntArray(2).also { page.binding.searchLayout.getLocationInWindow(it) }[1] + page.binding.searchLayout.height
        val top = IntArray(2).also { row.getLocationInWindow(it) }[1]
        assertTrue("$top under $box", row.isShown && row.height > 0 && top >= box && top + row.height <= activity.window.decorView.height)
        assertFalse(page.binding.list.isShown || page.binding.searchRecordList.isShown)
        shot(activity.window.decorView, "search")

        // A search with no match shows the empty state's picture and word on the screen, not a blank area.
        page.requireView().findViewById<EditText>(R.id.ed).setText("qqzx")
        Thread.sleep(1000) // past the button's debounce
        tap(page.requireView().findViewById<View>(R.id.btnSearch))
        val pager = (page.searchTarget as HomePostItemFragment).binding.pager
        idleFrames { pager.findViewById<View>(R.id.tv_tips)?.isShown == true }
        for (id in listOf(R.id.iv_img, R.id.tv_tips)) {
            val view = pager.findViewById<View>(id)
            val at = IntArray(2).also { view.getLocationInWindow(it) }[1]
            assertTrue("$id at $at", view.isShown && view.width > 0 && view.height > 0 && at >= box && at + view.height <= activity.window.decorView.height)
        }
        assertTrue(pager.findViewById<ImageView>(R.id.iv_img).drawable != null)
        assertEquals(listOf("No content"), texts(pager.findViewById(R.id.tv_tips)))
        shot(activity.window.decorView, "search-no-match")

        tap(page.binding.ivDelete)
        // The hot words and the history are back in place of the results.
        idleFrames { page.binding.list.isShown && page.binding.list.childCount > 0 && page.binding.searchRecordList.childCount > 0 }
        assertTrue(page.binding.searchRecordList.isShown && !results.isShown)
        shot(activity.window.decorView, "search-cleared")

        tap(page.binding.txtClear)
        // The stored history is emptied.
        fun stored() = runBlocking(Dispatchers.IO) { LocalDataBase.database.searchDao().getAllItems().first() }
        idleFrames { stored().isEmpty() }
        // and the list on the screen with it.
        idleFrames { history().isEmpty() }
        assertEquals(0, page.binding.searchRecordList.childCount)
    }
}
