package com.media.blued_app.ui.common

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.google.gson.JsonParser
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.play.VideoDetailActivity
import com.media.blued_app.ui.play.VideoDetailTest.Companion.play
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A video list of the home and AI tabs: its first page, the next one on scrolling to the end, and a video opened from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoListPagingTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    @Test
    fun aListLoadsItsFirstPageThenTheNextOnScrollingAndOpensAVideo() {
        // 25 videos of a category of their own: a page of 20 and one of 5.
        val category = "paging-${System.nanoTime()}"
        repeat(25) {
            StandInApi.api.state.array("movies").add(JsonParser.parseString(
                """{"id": "$category-$it", "name": "Paged $it", "type": "video", "category": "$category", "pay_type": "free"}"""))
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        // As the AI area's sort tabs make it: the category's filter, long items.
        val fragment = VideoListFragment.newInstance("""{"category":"$category"}""", isVertical = false, layoutId = R.layout.item_media_long)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.list
        fun ids() = list.models.orEmpty().map { (it as MediaItem).id }

        play(10_000) { ids().isNotEmpty() }
        assertEquals((0 until 20).map { "$category-$it" }, ids())

        list.scrollToPosition(19)
        play(10_000) { ids().size > 20 }
        assertEquals((0 until 25).map { "$category-$it" }, ids())

        list.scrollToPosition(0)
        play(1_000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.root).performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("$category-0", opened.getStringExtra("id"))
    }
}
