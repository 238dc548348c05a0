/*
 * Keeps VipActivity in step with the banner: each selected page becomes the selected card, its
 * rights fill the list, and the description text is refreshed.
 */
package com.media.blued_app.ui.mine

import com.drake.brv.utils.models
import com.media.blued_app.entity.VipItem
import com.youth.banner.listener.OnPageChangeListener

internal class VipPageChangeListener(
    private val activity: VipActivity,
    private val cards: List<VipItem>
):OnPageChangeListener{
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        activity.run {
            selectedIndex = position
            selectedItem = cards[position]
            binding.rv.models = cards[position].rights
            // Runs after selectedItem is assigned, so the description uses the newly selected
            // card.
            updateUserInfoDisplay()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
