package com.media.blued_app.ui.search

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import com.drake.brv.utils.models
import com.media.blued_app.bean.SearchRecord
import com.media.blued_app.bean.SearchType
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import com.media.blued_app.dao.LocalDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The search screen on a phone's screen (issue 36): its history is cleared by a tap on "Clear history", which is on the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class SearchPhoneTest {

    @Test
    fun theHistoryIsClearedByATap() {
        StandInApi.pointAppAtIt()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchHomeActivity.start(host, SearchType.Video)
        val activity = Robolectric.buildActivity(SearchHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        lateinit var page: KeyWordsFragment
        idleFrames { activity.supportFragmentManager.fragments.filterIsInstance<KeyWordsFragment>().firstOrNull()?.takeIf { it.isResumed }?.also { page = it } != null }
        fun history() = page.binding.searchRecordList.models.orEmpty().map { (it as SearchRecord).record }
        page.requireView().findViewById<EditText>(R.id.ed).setText("harbour")
        tap(page.requireView().findViewById<View>(R.id.btnSearch))
        idleFrames { history().contains("harbour") }
        shot(activity.window.decorView, "search")

        tap(page.binding.txtClear)
        // The stored history is emptied.
        fun stored() = runBlocking(Dispatchers.IO) { LocalDataBase.database.searchDao().getAllItems().first() }
        idleFrames { stored().isEmpty() }
        // and the list on the screen with it.
        idleFrames { history().isEmpty() }
        assertEquals(0, page.binding.searchRecordList.childCount)
    }
}
