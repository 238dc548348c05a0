package com.media.blued_app.ui.search

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import com.drake.brv.utils.models
import com.media.blued_app.bean.SearchRecord
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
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

/** The search screen (job 19) for videos: a keyword's results and its place in the local history. */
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
}
