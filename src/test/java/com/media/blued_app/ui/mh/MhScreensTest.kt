package com.media.blued_app.ui.mh

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.mh.cartoon.CartoonFragment
import com.media.blued_app.ui.mh.comics.ComicsBlockFragment
import com.media.blued_app.ui.mh.comics.ComicsDetailActivity
import com.media.blued_app.ui.mh.comics.ComicsDetailFragment
import com.media.blued_app.ui.mh.comics.ComicsFragment
import com.media.blued_app.ui.mh.comics.ComicsMoreActivity
import com.media.blued_app.ui.mh.comics.DailyFragment
import com.media.blued_app.ui.common.ComicsListFragment
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.MediaList
import com.drake.brv.utils.models
import net.bqmwdlcu.kkmhukqm.R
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
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import java.time.Duration

/**
 * The comics tab of the main screen: its comics, cartoon and novel block pages; the comics home's
 * buttons to the daily updates and the topics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MhScreensTest {

    private lateinit var tab: MhFragment

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
        // The main screen's tab in a plain host; the system info the start loaded names its sub tabs.
        StandInApi.storeWelcomeState()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        tab = MhFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
    }

    /** Lets the clock run too (the pages are laid out on frames) until done() holds. */
    private fun showsUntil(done: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** The texts of the tab laid out on a tall screen, so that every block of a page is in view. */
    private fun shown(): List<String> {
        val root = tab.binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
        return texts(root)
    }

    @Test
    fun aComicsBlockIsLoadedAndPaged() {
        // The first page: the comics blocks of comics/home, each with its first items.
        showsUntil { shown().contains("Sky Garden") }
        assertFalse(shown().contains("Paper Moon"))

        // The fantasy block's refresh asks comics/search for its next page and adds it.
        val block = (tab.fragments[0] as ComicsFragment).childFragmentManager.fragments.single() as ComicsBlockFragment
        val list = block.binding.list
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("fantasy") }
        row.findViewById<View>(R.id.btn_refresh).performClick()
        showsUntil { shown().contains("Paper Moon") }
    }

    @Test
    fun aComicIsOpenedFromItsBlock() {
        showsUntil { shown().contains("Sky Garden") }
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(tab.binding.root).first { it.id == R.id.root && texts(it).contains("Sky Garden") }.performClick()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ComicsDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(ComicsDetailActivity::class.java, intent).setup().get()
        idleUntil { detail.binding.txtTitle.text.toString() == "Sky Garden" }
        // The detail page lists the chapters.
        val chapters = (detail.fragments.value.first() as ComicsDetailFragment).requireBinding().rvChapter
        idleUntil { chapters.adapter!!.itemCount == 2 }
        chapters.measure(0, 0)
        chapters.layout(0, 0, 1080, 2000)
        assertTrue(texts(chapters).containsAll(listOf("Chapter 1", "Chapter 2")))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theComicsButtonsOpenOneWeekdaysComicsAndTheTopicsBlocks() {
        // A comic of today's updates (no tag, so the home blocks stay as they are).
        val today = java.time.LocalDate.now().dayOfWeek.value.toString()
        StandInApi.api.state.array("comics").add(com.google.gson.JsonParser.parseString(
            """{"id": "day-$today", "type": "comics", "name": "Today's Strip", "pay_type": "free", "update_day": "$today"}"""))
        val app = ApplicationProvider.getApplicationContext<Application>()
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // comics/home's buttons, in the home's top row as the comics tab shows them: a tap on one opens its page.
        fun open(name: String): ComicsMoreActivity {
            lateinit var button: View
            showsUntil {
                views(tab.binding.root).firstOrNull { it.id == R.id.root && texts(it) == listOf(name) }
                    ?.takeIf { it.isShown && it.width > 0 }?.also { button = it } != null
            }
            tap(button)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(ComicsMoreActivity::class.java.name, intent.component!!.className)
            return Robolectric.buildActivity(ComicsMoreActivity::class.java, intent).setup().get()
        }

        // Daily updates: today's tab, its comics only.
        val daily = open("每日更新")
        fun todays() = daily.supportFragmentManager.fragments.filterIsInstance<DailyFragment>().firstOrNull()
            ?.childFragmentManager?.fragments.orEmpty().filterIsInstance<ComicsListFragment>()
            .firstOrNull { it.arguments?.getString("filter")?.contains("\"$today\"") == true }
            ?.binding?.list?.models.orEmpty().map { (it as MediaItem).id }
        showsUntil { todays().isNotEmpty() }
        val expected = StandInApi.api.state.array("comics").map { it.asJsonObject }
            .filter { it["update_day"]?.asString == today }.map { it["id"].asString }
        assertEquals(expected.sorted(), todays().sorted())
        // One strip of the weekdays.
        assertFalse(daily.findViewById<View>(R.id.home_tab2).isShown)
        // It opens on today's tab: today's comic is on the screen, not on a page beside it.
        showsUntil {
            views(daily.binding.root).any { it is android.widget.TextView && it.text.toString() == "Today's Strip" && it.isShown
                && IntArray(2).also { at -> it.getLocationOnScreen(at) }[0] in 0 until it.rootView.width }
        }
        // Its title stands right under its cover.
        val row = views(daily.binding.root).first { it.id == R.id.root && texts(it).contains("Today's Strip") }
        assertEquals(row.findViewById<View>(R.id.img_cover).bottom, row.findViewById<View>(R.id.txt_name).top)

        // Topics: the blocks, each with its comics.
        val topics = open("精选专题")
        // The first block in view, headed by its tag, with its comics.
        showsUntil { texts(topics.binding.root).containsAll(listOf("travel", "Sky Garden")) }
        val blocks = topics.supportFragmentManager.fragments.filterIsInstance<TopicsFragment>().single()
            .binding.list.models!!.map { it as MediaList }
        assertTrue(blocks.single { it.name == "fantasy" }.items.isNotEmpty())
    }

    @Test
    fun theCartoonBlocksAreLoaded() {
        tab.binding.vp.currentItem = 1
        val cartoon = tab.fragments[1] as CartoonFragment
        // movie/home's blocks, one a tag, each headed by its name.
        showsUntil { texts(cartoon.binding.root.also { shown() }).containsAll(listOf("travel", "food", "drama")) }
    }
}
