package androidx.datastore.core

import android.view.View
import androidx.core.os.bundleOf
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.media.blued_app.adapter.FragmentPagerAdapter
import com.media.blued_app.binding.bindBanners
import com.media.blued_app.databinding.ActivityAiVideoBinding
import com.media.blued_app.databinding.ActivityTagDetailsBinding
import com.media.blued_app.databinding.FragmentAiVideoSortBinding
import com.media.blued_app.databinding.FragmentHomeTagBinding
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.ai.AiVideoActivity
import com.media.blued_app.ui.ai.AiVideoSortFragment
import com.media.blued_app.ui.ai.AiVideoSortSingleAdapter
import com.media.blued_app.ui.ai.AiVideoSortTabsAdapter
import com.media.blued_app.ui.chat.CardBindingLambda
import com.media.blued_app.ui.common.HomeTagFragment
import com.media.blued_app.ui.common.HomeTagSetup
import com.media.blued_app.ui.common.TagDetailsActivity
import com.media.blued_app.ui.common.VideoListFragment
import com.media.common.base.adapter.PagerAdapter

/**
 * Binds one screen's pages from loaded data, chosen by [a]: [b] and [c] are the data and the
 * screen, their types depend on [a], and invoke gets the screen's binding.
 * 18: the AI video screen's category tabs; 19: one AI category's sort tabs; 27: a home tag page's
 * block list; 28: the short-drama tabs of the tag details screen.
 */
class g(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (a) {
            18 -> {
                val binding = o as ActivityAiVideoBinding
                val tabs = b as List<TopTabItem>
                val activity = c as AiVideoActivity
                // One sort page per category; each page reads its category from "value".
                val fragments = tabs.map { tab ->
                    AiVideoSortFragment().apply { arguments = bundleOf("value" to tab.value) }
                }
                binding.vpPrimary.offscreenPageLimit = tabs.size
                binding.vpPrimary.adapter =
                    FragmentPagerAdapter(activity.supportFragmentManager, fragments, tabs.map { it.name })
                binding.tabPrimary.setViewPager(binding.vpPrimary)
                // A single category needs no tab strip.
                binding.tabPrimary.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
            }

            19 -> {
                val binding = o as FragmentAiVideoSortBinding
                val tabs = b as List<TopTabItem>
                val fragment = c as AiVideoSortFragment
                // Without sort tabs the whole category shows on one page.
                if (tabs.isEmpty()) {
                    binding.llSort.visibility = View.GONE
                    binding.vpSort.adapter = AiVideoSortSingleAdapter(fragment)
                } else {
                    binding.llSort.visibility = View.VISIBLE
                    binding.vpSort.offscreenPageLimit = tabs.size
                    binding.vpSort.adapter = AiVideoSortTabsAdapter(fragment, tabs)
                    binding.tabSort.setupWithViewPager(binding.vpSort, tabs.map { it.name })
                }
            }

            27 -> {
                val binding = o as FragmentHomeTagBinding
                val fragment = b as HomeTagFragment
                val data = c as BlockList
                fragment.tabList = ArrayList<Any>(data.block)
                binding.banner.visibility = if (data.banners.isEmpty()) View.GONE else View.VISIBLE
                binding.banner.bindBanners(data.banners)
                // The tag rows follow the page's style: video_4 and video_5 have their own rows,
                // the other styles the grid of video_2 / video_3 rows.
                when (fragment.bean?.style) {
                    "video_4" -> binding.tag.linear().setup { HomeTagSetup(fragment, 2).invoke(this, it) }
                    "video_5" -> binding.tag.linear(orientation = androidx.recyclerview.widget.RecyclerView.HORIZONTAL)
                        .setup { HomeTagSetup(fragment, 3).invoke(this, it) }
                    else -> binding.tag.grid(2).setup { HomeTagSetup(fragment, 1).invoke(this, it) }
                }
                binding.tag.models = data.block
                // One list page per menu, each searching with its menu's filter.
                val fragments = data.menus.map { menu -> VideoListFragment.newInstance(menu.filter) }
                fragment.fragments = fragments
                binding.vp.offscreenPageLimit = fragments.size.coerceAtLeast(1)
                binding.vp.adapter = PagerAdapter(fragments, fragment)
                binding.tab.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE
                binding.tab.setupWithViewPager(binding.vp, data.menus.map { it.name })
            }

            28 -> {
                // The short-drama tabs are built like the other tag tabs.
                CardBindingLambda(b, c as TagDetailsActivity, 0, 0, 1).invoke(o as ActivityTagDetailsBinding)
            }

            else -> throw IllegalArgumentException("no binding branch $a")
        }
    }
}
