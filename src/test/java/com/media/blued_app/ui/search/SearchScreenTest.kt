package com.media.blued_app.ui.search

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.drake.brv.utils.models
import com.media.blued_app.bean.SearchRecord
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.common.VideoListFragment
import com.media.blued_app.ui.play.VideoDetailTest.Companion.play
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search screen for videos: a keyword's results and its place in the local history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchScreenTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    /** Opens the video search as the home tab's search button opens it, and waits for its keyword page. */
    private fun open(): KeyWordsFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchHomeActivity.start(host, SearchType.Video)
        val activity = Robolectric.buildActivity(SearchHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        lateinit var page: KeyWordsFragment
        idleUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<KeyWordsFragment>().firstOrNull()
                ?.takeIf { it.isResumed }?.also { page = it } != null
        }
        return page
    }

    private fun search(page: KeyWordsFragment, words: String) {
        page.requireView().findViewById<EditText>(R.id.ed).setText(words)
        page.requireView().findViewById<View>(R.id.btnSearch).performClick()
    }

    private fun history(page: KeyWordsFragment) =
        page.binding.searchRecordList.models.orEmpty().map { (it as SearchRecord).record }

    @Test
    fun aKeywordShowsOnlyMatchingVideosAndIsKeptInTheHistory() {
        val page = open()
        val results = page.searchTarget as VideoListFragment
        fun names() = results.binding.list.models.orEmpty().map { (it as MediaItem).name.orEmpty() }
        // Before a search the result page lists every video.
        play(10_000) { names().contains("Mountain Road") }
        search(page, "harbour")

        play(10_000) { !names().contains("Mountain Road") }
        val names = names()
        assertTrue(names.contains("Harbour Nights"))
        assertTrue(names.toString(), names.all { it.contains("harbour", ignoreCase = true) })
        assertEquals(View.VISIBLE, page.binding.result.visibility)
        play(5_000) { history(page).contains("harbour") }
        assertEquals("harbour", history(page).first())
    }

    @Test
    fun anEmptyKeywordIsRefused() {
        val page = open()
        play(2_000)
        val before = history(page)
        search(page, "   ")
        play(2_000)
        // No search: the hot keywords stay, the result page got no keyword and the history is as it was.
        assertEquals(View.VISIBLE, page.binding.hot.visibility)
        assertFalse(page.historyHidden)
        assertFalse((page.searchTarget as VideoListFragment).params.containsKey("keywords"))
        assertEquals(before, history(page))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theFilterPagesChipsStandSideBySideAndOneFiltersTheList() {
        val activity = open().requireActivity() as SearchHomeActivity
        tap(tab(activity.binding.homeTab, "视频库"))
        var filter: FilterFragment? = null
        idleFrames { filter = activity.supportFragmentManager.fragments.filterIsInstance<FilterFragment>().firstOrNull { it.isResumed }; filter != null }
        var chips: RecyclerView? = null
        idleFrames { chips = (filter!!.binding.rv.getChildAt(0) as? ViewGroup)?.let { it as? RecyclerView ?: it.findViewById(R.id.rv) }; (chips?.childCount ?: 0) > 0 }
        // The tags' row: "all" and the seed's tags, several of them whole on the screen at once.
        val shown = (0 until chips!!.childCount).map { chips!!.getChildAt(it) }.filter { it.right <= chips!!.width && it.width > 0 }
        assertTrue(shown.size.toString(), shown.size >= 3)
        val travel = shown.single { texts(it) == listOf("travel") }
        tap(travel)
        val list = filter!!.contentFragment as VideoListFragment
        // Its list reloads with that tag's videos only.
        fun names() = list.binding.list.models.orEmpty().map { (it as MediaItem).name }
        idleFrames { list.params["tag"] == "travel" && names().isNotEmpty() && names().all { it in listOf("Mountain Road", "Harbour Nights", "Neon Portrait") } }
    }

    private fun tab(tabs: View, name: String): View {
        var found: View? = null
        idleFrames { found = tabs.findViewsWithText(name); found?.isShown == true }
        return found!!
    }

    private fun View.findViewsWithText(name: String): View? =
        ArrayList<View>().also { findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
}
