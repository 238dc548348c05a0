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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home tab's UP page (movie/homeUp): its video rows show their counts. */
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
}
