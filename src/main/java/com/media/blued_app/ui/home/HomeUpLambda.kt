/*
 * Binds one home block of up-owner content, or opens its full list, depending on which constructor
 * built the object. With blockList first, invoke casts its argument to a FragmentHomeTagBinding
 * and fills the banner, the horizontal up row, the header and the menu tabs. Each menu gets its
 * own UpListFragment page in a ViewPager. With the fragment first, the object serves as the "more"
 * click handler: it ignores its argument and starts FansMoreActivity.
 */
package com.media.blued_app.ui.home

import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.linear
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.setup
import com.drake.brv.utils.models
import com.media.blued_app.binding.bindBanner
import com.media.blued_app.databinding.FragmentHomeTagBinding
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.common.UpListFragment
import com.media.blued_app.ui.posts.post.FansMoreActivity
import com.media.common.base.adapter.PagerAdapter
import net.bqmwdlcu.kkmhukqm.R

// mode 0 binds the block to the tag binding, mode 1 opens the full up list on click
class HomeUpLambda private constructor(
    private val mode: Int,
    private val fragment: HomeUpFragment,
    private val blockList: BlockList,
) : (Any?) -> Unit {


    /**
     * Putting blockList first selects mode 0. Invoke then needs a FragmentHomeTagBinding, and any
     * other argument throws ClassCastException.
     */
    constructor(blockList: BlockList, fragment: HomeUpFragment) : this(
        0,
        fragment,
        blockList,
    )

    /**
     * Putting the fragment first selects mode 1, whose invoke never reads its argument.
     */
    constructor(fragment: HomeUpFragment, blockList: BlockList) : this(
        1,
        fragment,
        blockList,
    )

    override fun invoke(p1: Any?) {
        if (mode == 0) {
            val binding = p1 as FragmentHomeTagBinding
            // Only the banner's visibility depends on the list being empty; bindBanner below is
            // still called with the empty list.
            binding.banner.isVisible = blockList.banners.isNotEmpty()

            // An empty ups list leaves the row's visibility untouched rather than hiding it.
            if (blockList.ups.isNotEmpty()) {
                val ups = blockList.ups

                with(fragment.binding.tag) {
                    isVisible = true
                    linear(RecyclerView.HORIZONTAL)
                    dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.HORIZONTAL)

                    // The adapter comes from HomeUpAdapterHandler with index 0, and assigning
                    // models replaces any items shown before with ups.
                    setup(HomeUpAdapterHandler(fragment, 0)).models = ups
                }
            }

            // A null or empty upTitle hides the header row, and the same test picks the top
            // padding below.
            binding.fl.isVisible = !blockList.upTitle.isNullOrEmpty()

            // Top padding is 0 when the title row is shown and 12 (converted by SizeUtils.dp2px) when
            // it is hidden. The sides and bottom always stay 12.
            val height = if (!blockList.upTitle.isNullOrEmpty())
                0
            else
                SizeUtils.dp2px(12f)
            binding.tag.setPadding(SizeUtils.dp2px(12f), height, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))


            binding.headerTitle.tvTitle.text = blockList.upTitle
            // Each bind creates a new mode-1 handler over the same blockList, so "more" opens the
            // list for this block.
            binding.headerTitle.txtMore.setDefaultDebounceClick(
                HomeUpLambda(
                    fragment,
                    blockList
                )
            )
            binding.banner.bindBanner(blockList.banners)

            if (blockList.menus.isNotEmpty()) {

                binding.tab.isVisible = true
                val menus: List<TopTabItem> = blockList.menus

                // Index of the first menu marked select. It stays -1 when none is marked, and that
                // value still reaches binding.tab.setCurrentTab.
                var firstSelected = -1
                menus.forEachIndexed { index, menu ->
                    if (menu.select && firstSelected < 0) {
                        firstSelected = index
                    }
                }

                // 创建对应的 Fragment 列表
                fragment.fragments = menus.map { menu ->
                    val layoutId = if (fragment.topTab.value?.style == "video_8") {
                        // A null topTab value also falls through to item_media_video_9.
                        R.layout.item_media_video_8
                    } else {
                        R.layout.item_media_video_9
                    }
                    // Pages are built in menu order, so page i lines up with tab title i; each
                    // gets the menu's filter, the chosen layout and isRefresh true.
                    UpListFragment().apply {
                        arguments = bundleOf(
                            "filter" to menu.filter,
                            "layoutID" to layoutId,
                            "isRefresh" to true,
                        )
                    }
                }

                // The limit equals the menu count, so with 4 menus all 4 pages stay alive while
                // tabs are switched.
                binding.vp.offscreenPageLimit = blockList.menus.size

                // 设置 ViewPager2 的适配器
                binding.vp.adapter = PagerAdapter(fragment.fragments, fragment)

                // 同步 TabLayout 和 ViewPager2
                binding.tab.setupWithViewPager(
                    binding.vp,
                    blockList.menus.map { it.name },
                )


                // For menus [a, b(select), c(select)], index 1 is selected, because only the first
                // marked menu counts.
                binding.tab.setCurrentTab(firstSelected)

            }
        } else {
            // If the block has no values, the title falls back to "热门UP主" and the filter to an
            // empty string.
            FansMoreActivity.start(
                fragment.requireContext(),
                blockList.upTitle ?: "热门UP主",
                blockList.upFilter ?: ""
            )
        }
    }

}
