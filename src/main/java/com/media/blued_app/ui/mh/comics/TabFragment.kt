/*
 * Shows one ComicsListFragment per TopTabItem, with the list loaded lazily once per fragment.
 * Titles and pages map over the same list, so their indices match, and a null list yields no tabs.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.core.TabsBaseFragment
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.common.ComicsListFragment

class TabFragment : TabsBaseFragment() {

	@Suppress("UNCHECKED_CAST")
	val tabItems by lazy {
		androidx.datastore.core.IndexedFunction0(this, 19).invoke() as ArrayList<TopTabItem>?
	}

	override fun getTabTitles(): List<String> {
		return tabItems?.map { it.name.orEmpty() } ?: emptyList()
	}

	override fun initViews() {
		// Throws if tabItems is null. Once tabIndex becomes positive it is kept, but a selection
		// at index 0 can be replaced: with items 0 and 2 selected, tabIndex ends at 2.
		for (i in 0 until tabItems!!.size) {
			if (tabItems!![i].select && tabIndex <= 0) {
				tabIndex = i
			}
		}
		super.initViews()
	}

	override fun getTabFragments(): List<androidx.fragment.app.Fragment> {
		return tabItems?.map {
			ComicsListFragment.newInstance(it.filter, true)
		} ?: emptyList()
	}

	companion object
}
