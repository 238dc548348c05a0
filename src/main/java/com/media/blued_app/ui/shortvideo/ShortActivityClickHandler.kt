/*
 * Wires up the short-video screen's view binding and also serves as the click callback for its
 * buttons, with captureMode choosing the behavior. Mode 0 takes the ActivityShortBinding and
 * attaches new handlers in modes 1 to 4 to the two search icons and two back icons. It then fills
 * the ViewPager from the activity's lazy fragment and label lists and binds both tab strips to
 * that pager. Modes 1 and 2 open the search screen for short videos, and mode 3 and any other mode
 * finish the activity.
 */
package com.media.blued_app.ui.shortvideo

import android.view.View

import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ActivityShortBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.search.SearchHomeActivity
import com.media.common.base.adapter.PagerAdapterNew

class ShortActivityClickHandler(
    private val activity: ShortActivity,
    private val captureMode: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?) = when (captureMode) {
        0 -> {
            val binding = param1 as ActivityShortBinding
            binding.ivSearch.setDefaultDebounceClick(ShortActivityClickHandler(activity, 1) as (View) -> Unit)
            binding.ivSearch1.setDefaultDebounceClick(ShortActivityClickHandler(activity, 2) as (View) -> Unit)
            binding.titleLeftIcon.setDefaultDebounceClick(ShortActivityClickHandler(activity, 3) as (View) -> Unit)
            binding.titleLeftIcon2.setDefaultDebounceClick(ShortActivityClickHandler(activity, 4) as (View) -> Unit)
            binding.bar.isSelected = true
            // The offscreen limit equals the label count, so with three labels every page stays
            // retained once created; the !! makes a null label list throw here.
            binding.vp.offscreenPageLimit = activity.pagerLabelsLazy.value!!.size
            binding.vp
                .setAdapter(
                    PagerAdapterNew(
                        activity.searchFragmentsLazy.value,
                        activity
                    )
                )
            val labels = activity.pagerLabelsLazy.value
            binding.homeTab.setViewPager(binding.vp, labels)
            binding.homeTab1.setViewPager(binding.vp, labels)
            // Both strips are bound to the same pager before being set to index 1, the second
            // label.
            binding.homeTab.setCurrentTab(1)
            binding.homeTab1.setCurrentTab(1)
            binding.vp
                .addOnPageChangeListener(ShortActivityPageChangeListener(activity, binding))
        }

        1 -> {
            SearchHomeActivity.start(activity, SearchType.Short)
        }

        2 -> {
            SearchHomeActivity.start(activity, SearchType.Short)
        }

        3 -> {
            activity.finish()
        }

        else -> {
            activity.finish()
        }
    }
}
