/*
 * Passes the sort switch's checked state to the page currently shown in the fragment's pager,
 * turning hover on or off when that page implements SwitchAble.
 */
package com.media.blued_app.ui.ai

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.media.common.base.abs.SwitchAble
import com.media.common.widget.ImageTextView

class AiVideoSortSwitchListener(val fragment: AiVideoSortFragment) : ImageTextView.OnCheckedChangeListener {
    override fun onCheckedChanged(checked: Boolean) {
        // Without a FragmentStateAdapter no page can be looked up, so the change is ignored.
        val adapter = fragment.binding.vpSort.adapter as? FragmentStateAdapter
        val videoTab = if (adapter != null) {
            // ViewPager2 tags its pages with "f" followed by the item id
            val fragmentTag = "f${adapter.getItemId(fragment.binding.vpSort.currentItem)}"

            // The lookup uses the child fragment manager because the shown pager adapters are
            // built on this fragment.
            fragment.childFragmentManager.findFragmentByTag(/* tag = */ fragmentTag)
        } else {
            null
        }
        // A page not yet created, or one that is not SwitchAble, is skipped.
        if (videoTab != null &&videoTab is SwitchAble) {
            videoTab.setHoverEnabled(checked)
        }
    }
}
