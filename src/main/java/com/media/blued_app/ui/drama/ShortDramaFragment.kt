/*
 * Short drama screen whose tabs come from the short navigation list in the system info, each tab
 * shown by a ShortDramaTabFragment. A missing system info gives an empty tab list.
 */
package com.media.blued_app.ui.drama

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.home.HomeFragment

class ShortDramaFragment : HomeFragment() {

    override val blockList: List<TopTabItem>?
        get() {
            return GlobalData.getSystemInfo()?.shortNav ?: emptyList()
        }

    override fun createTabFragment(tab: TopTabItem): Fragment {
        // The tab is bundled under the key bean as the arguments.
        return ShortDramaTabFragment().apply { arguments = bundleOf("bean" to tab) }
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // Runs case 0 of ShortDramaButtonHandler directly on the binding, after the base class has
        // prepared its content.
        ShortDramaButtonHandler(this, 0).invoke(binding)
    }
}
