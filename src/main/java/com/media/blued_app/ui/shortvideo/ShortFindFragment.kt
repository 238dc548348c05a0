/*
 * Supplies the tab titles and tab pages for a short-video discovery screen. Both come from one
 * lazy list, so title i always matches page i. The list holds a single "推荐" tab whose filter asks
 * for ad_code video_mix_vertical sorted by time. Each style branch builds the same
 * VideoListFragment, with the short-media item layout and the Douyin search type, so the tab's
 * style value does not change the page that is produced.
 */
package com.media.blued_app.ui.shortvideo

import androidx.fragment.app.Fragment
import com.media.blued_app.bean.SearchType
import com.media.blued_app.core.TabsBaseFragment
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.common.VideoListFragment
import net.bqmwdlcu.kkmhukqm.R

class ShortFindFragment : TabsBaseFragment() {

    /**
     * The style is not set here, so it keeps TopTabItem's default value.
     */
    private val tabs by lazy {
        listOf<TopTabItem>(
            TopTabItem(name = "推荐", filter = "ad_code=video_mix_vertical&sort=time")
        )

    }

    override fun getTabTitles(): List<String> {
        // A null name becomes an empty title, which keeps the title count equal to the page count.
        return tabs.map { it.name ?: "" }
    }

    override fun getTabFragments(): List<Fragment> {
        return tabs.map {
            // The branches for "1", "2", "3" and any other value pass identical arguments and
            // differ only in the style they match.
            when (it.style) {
                "1" -> {
                    VideoListFragment.newInstance(
                        filter = it.filter,
                        layoutId = R.layout.item_media_short,
                        type = SearchType.Douyin
                    )
                }

                "2" -> {
                    VideoListFragment.newInstance(
                        filter = it.filter,
                        layoutId = R.layout.item_media_short,
                        type = SearchType.Douyin
                    )
                }

                "3" -> {
                    VideoListFragment.newInstance(
                        filter = it.filter,
                        layoutId = R.layout.item_media_short,
                        type = SearchType.Douyin
                    )
                }

                else -> {
                    VideoListFragment.newInstance(
                        filter = it.filter,
                        layoutId = R.layout.item_media_short,
                        type = SearchType.Douyin
                    )
                }
            }
        }
    }

}
