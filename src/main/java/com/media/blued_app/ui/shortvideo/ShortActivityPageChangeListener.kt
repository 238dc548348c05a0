package com.media.blued_app.ui.shortvideo

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.media.blued_app.databinding.ActivityShortBinding

/**
 * Position 0 is the follow page: it shows searchBar, dark status-bar text, and pads vp down by
 * 48dp. Other pages show searchBar2 with no padding and select bar.
 */
class ShortActivityPageChangeListener(
    private val activity: ShortActivity,
    private val binding: ActivityShortBinding
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        with(binding) {
            if (position != 0) {
                ImmersionBar.with(activity).statusBarDarkFont(false).init()
                searchBar2.visibility = View.VISIBLE
                searchBar.visibility = View.GONE
                bar.isSelected = true
                vp.setPadding(0, 0, 0, 0)
            } else {
                ImmersionBar.with(activity).statusBarDarkFont(true).init()
                searchBar.visibility = View.VISIBLE
                searchBar2.visibility = View.GONE
                bar.isSelected = false
                vp.setPadding(0, SizeUtils.dp2px(48f), 0, 0)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
