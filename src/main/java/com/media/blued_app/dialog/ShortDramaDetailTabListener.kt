/*
 * Toggles two sections by tab position: tab 0 shows only the episode layout, tab 1 only the
 * description, and any other position hides both.
 */
package com.media.blued_app.dialog

import androidx.core.view.isVisible

import com.flyco.tablayout.listener.OnTabSelectListener
import com.media.blued_app.databinding.DialogShortDramaDetailBinding

class ShortDramaDetailTabListener(private val binding: DialogShortDramaDetailBinding) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        binding.layoutEpisode.isVisible = position == 0
        binding.layoutDescription.isVisible = position == 1
    }
}
