/*
 * Shows one rank type as a row of time-range tabs, each backed by a RankListFragment. The tab list
 * and the type are read lazily from the arguments that RankActivity sets, and titles and child
 * fragments are built from the same list, so they line up index for index.
 */
package com.media.blued_app.ui.rank

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.media.blued_app.core.TabsBaseFragment
import com.media.blued_app.entity.TopTabItem

/**
 * 排行榜列表
 */
class RankFragment : TabsBaseFragment() {
    /**
     * Index 0 makes ArgumentProvider read the "list" argument, and index 1 makes it read "type".
     */
    private val tabItems by lazy(ArgumentProvider(this, 0))
    private val tabType by lazy(ArgumentProvider(this, 1))
    override fun getTabFragments(): List<Fragment> =
        (tabItems as ArrayList<TopTabItem>?)!!.map { item: TopTabItem ->
            RankListFragment().apply {
                // Each child gets the shared type plus its own time value, and a null value is
                // sent as an empty string.
                arguments = bundleOf("type" to (tabType as String), "time" to (item.value ?: ""))
            }
        }

    override fun onPrepareLoad() {
        binding.homeTab.visibility = View.GONE
        // Swaps which tab strip is visible before the base preparation runs.
        binding.homeTab2.visibility = View.VISIBLE

        binding.homeTab2.setTabSpaceEqual(true)
        super.onPrepareLoad()
    }

    override fun getTabTitles(): List<String> =
        (tabItems as ArrayList<TopTabItem>?)?.map { item: TopTabItem ->
            item.name ?: ""
        } ?: listOf()

    companion object {
    }
}
