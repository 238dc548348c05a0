/*
 * Keeps the home tab strip in step with the ViewPager, and on each page change decides whether the
 * host HomeFragment's floating banner window is hidden or filled and shown.
 */
package com.media.blued_app.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.FragmentHomeBinding
import com.media.blued_app.ui.common.CommonBlockFragment
import com.media.blued_app.utils.BuryUtils
import net.media.app.R
import java.util.ArrayList

class HomeFragmentPageListener(@PublishedApi internal val binding: FragmentHomeBinding,
    @PublishedApi
    internal val fragments: ArrayList<Fragment?>,
    @PublishedApi
    internal val host: HomeFragment) : ViewPager.OnPageChangeListener  {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //空实现
    }

    /**
     * The fragments list must have an entry at position, and a null entry is treated like any page
     * that is not a CommonBlockFragment.
     */
    override fun onPageSelected(position: Int) {
        binding.homeTab.currentTab = position
        BuryUtils.doLogs("home_top_tab")

        // CommonBlockFragment pages call fxControl.hide(). Other pages skip the setup below whenever
        // fxControl.isShow() is true.
        if(fragments[position] is CommonBlockFragment){

            host.fxControl.hide()
        }else {
            if(host.fxControl.isShow())
            {
                // A window that is already visible keeps its content, so the banner is not rebuilt
                // on every swipe.
                return
            }
            ((GlobalData.getSystemInfo()?.bottomAd)?.run {
                // This runs only when the system info has a bottomAd; otherwise the window stays
                // hidden.
                host.fxControl.show()
                val data=this
                host.fxControl.updateViewContent(BannerHolderProvider(0, data))
                host.fxControl.getView()?.run {
                    val closeView = this.findViewById<View>(R.id.close)
                    closeView?.setOnClickListener(a_2(host, 6))
                }
            })

        }

    }

    override fun onPageScrollStateChanged(state: Int) {
//空实现
    }
}
