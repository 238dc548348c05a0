/*
 * Wires a HomeFragment's search and VIP buttons, then builds its tab pager from the fragment's
 * blockList. The buttons are wired first, so they work even when blockList is null or empty and
 * the pager is left unset. Otherwise one tab fragment is made per block and handed to both the
 * ViewPager adapter and the page listener, and each tab is labelled with its block name.
 */
package com.media.blued_app.ui.home

import androidx.fragment.app.Fragment
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.FragmentHomeBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.ui.search.SearchHomeActivity
import com.media.common.base.adapter.ViewPagerAdapter

internal class HomeFragmentViewAction(
	private val fragment: HomeFragment
): (Any?) -> Unit {

	override fun invoke(p1: Any?) {
		val binding = p1 as FragmentHomeBinding
		binding.btnSearch.setDefaultDebounceClick {
			SearchHomeActivity.start(fragment.requireContext(), SearchType.Video)
		}
		binding.btnVip.setDefaultDebounceClick {
			VipActivity.start(fragment.requireContext())
		}

		if (fragment.blockList.isNullOrEmpty()) return
		// The first block with select set wins. Selects at 1 and 3 give 1; no selected block
		// leaves -1 for setCurrentTab.
		var selectPosition = -1
		for (pos in fragment.blockList!!.indices) {
			if (fragment.blockList!![pos].select && selectPosition < 0) {
				selectPosition = pos
			}
		}

		// 初始化
		val fragments = fragment.blockList!!.map {
			fragment.createTabFragment(it)
		}
		// Keeps every tab page alive off screen instead of recreating it.
		binding.vp.offscreenPageLimit = fragment.blockList!!.size
		binding.vp.adapter = ViewPagerAdapter(fragment.childFragmentManager, ArrayList(fragments))
		binding.vp.addOnPageChangeListener(HomeFragmentPageListener(binding, ArrayList<Fragment?>(fragments), fragment))
		binding.homeTab.setViewPager(binding.vp, fragment.blockList!!.map { it.name }.toTypedArray())
		binding.homeTab.setCurrentTab(selectPosition)
	}
}
