package com.media.common.base.abs

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The paged lists of the home, ranking, tag and search screens stand on this. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteListFragmentTest {

    class Pages : RemoteListFragment<String?>() {
        val pages = HashMap<Int, List<String?>>()
        val requested = ArrayList<Int>()

        override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
            adapter.addType<String>(android.R.layout.simple_list_item_1)
        }

        // The rows are never laid out (no layout manager): creating them needs the app's
        // data-binding mapper.
        override fun initViews() {
            super.initViews()
            binding.list.layoutManager = null
        }

        override fun createDataFlow(page: Int): Flow<List<String?>> {
            requested.add(page)
            return flowOf(pages[page].orEmpty())
        }
    }

    private fun models(fragment: Pages) = fragment.binding.list.bindingAdapter.models

    /** Idles the main looper until [done] holds; the pages are fetched on the IO dispatcher. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun firstPageLoadsOnShowAndAKeepHeaderRefreshKeepsTheFirstRow() {
        val fragment = Pages().apply { pages[1] = listOf("a", "b") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { models(fragment) != null }
        assertEquals(listOf("a", "b"), models(fragment))
        assertEquals(1, fragment.requested.first())
        assertEquals(2, fragment.binding.pager.index)

        // A refresh with keepHeader keeps the first row and adds the new page's non-null rows.
        fragment.pages[1] = listOf("c", null, "d")
        fragment.keepHeader = true
        fragment.onPostLoad()
        idleUntil { models(fragment) == listOf("a", "c", "d") }
        assertEquals(listOf("a", "c", "d"), models(fragment))
        assertEquals(2, fragment.binding.pager.index)
    }
}
