/*
 * Kind 0 wires the search home screen: the back button, the ViewPager adapter and the tab strip.
 * Any other kind is the back click, which finishes the activity.
 */
package com.media.blued_app.ui.search

import android.view.View
import com.media.blued_app.databinding.ActivitySearchHomeBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.adapter.PagerAdapter

class SearchHomeViewCallback(val activity: SearchHomeActivity,val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val binding = arg as ActivitySearchHomeBinding
                SearchHomeActivity.DEFAULT_TAB
                binding.titleLeftIcon.setDefaultDebounceClick { SearchHomeViewCallback(activity, 1)(it) }
                // The offscreen limit equals the number of content fragments, so every page is
                // kept alive. The !! throws if contentFragment holds no value.
                binding.vp.setOffscreenPageLimit(activity.contentFragment.value!!.size)
                binding.vp.setAdapter(PagerAdapter(activity.historyAdapter.value, activity))
                binding.homeTab.setupWithViewPager(binding.vp, activity.contentFragment.value)
                binding.homeTab.setCurrentTab(0)
                Unit
            }

            // Back button
            else -> {
                val it = arg as View
                SearchHomeActivity.DEFAULT_TAB
                activity.finish()
                Unit
            }
        }
    }
}
