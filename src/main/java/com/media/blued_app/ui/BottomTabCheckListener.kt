/*
 * Turns a bottom radio-button selection into a tab switch. The checked id maps to an index from 0
 * to 5; that index picks a log name, moves the pager without animation and fetches the page id and
 * name that go into a navigation event for the analytics SDK. Ids outside the six buttons map to
 * -1 and do nothing.
 */
package com.media.blued_app.ui

import android.util.Pair
import android.widget.RadioGroup

import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.NavigationEvent
import com.media.blued_app.databinding.ActMainBinding
import com.media.blued_app.utils.BuryUtils
import com.media.common.base.util.AnalyticsUtil

import net.media.app.R

class BottomTabCheckListener(private val binding: ActMainBinding,private val activity: MainActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val index = when (checkedId) {
            R.id.radio_media -> 0
            R.id.radio_short -> 1
            R.id.radio_ai -> 2
            R.id.radio_mh -> 3
            R.id.radio_posts -> 4
            R.id.radio_mine -> 5
            else -> -1
        }

        if (index != -1) {
            // Index n logs bottom_tab(n+1), so checking radio_ai gives index 2 and logs
            // bottom_tab3.
            val tabName = when (index) {
                0 -> "bottom_tab1"
                1 -> "bottom_tab2"
                2 -> "bottom_tab3"
                3 -> "bottom_tab4"
                4 -> "bottom_tab5"
                5 -> "bottom_tab6"
                6 -> "bottom_tab7"
                else -> "bottom_tab8"
            }
            BuryUtils.doLogs(tabName)

            binding.vp.setCurrentItem(index, false)
            
            // 切换tab时上报导航事件
            val tabInfo: Pair<String, String> = activity.getTabInfo(index)
            // The pair's first part becomes the event's page id and its second the page name.
            val pageId = tabInfo.first
            val pageName = tabInfo.second
            val navigationEvent = NavigationEvent(pageId, pageName)
            AnalyticsUtil.applyAppVersion()
            AnalyticsSdk.getInstance().track(navigationEvent)
            AnalyticsUtil.flush2()
        }
    }
}
