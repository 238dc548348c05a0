package androidx.datastore.core

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elnevia.m3u8_download.core.DownloadTask
import com.media.blued_app.adapter.FragmentPagerAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.binding.bindBanners
import com.media.blued_app.databinding.ActivityAiVideoBinding
import com.media.blued_app.databinding.ActivityImSocialCardBinding
import com.media.blued_app.databinding.ActivityMessageListBinding
import com.media.blued_app.databinding.ActivityPrivateMessageBinding
import com.media.blued_app.databinding.ActivityTagDetailsBinding
import com.media.blued_app.databinding.FragmentAiVideoSortBinding
import com.media.blued_app.databinding.FragmentHomeTagBinding
import com.media.blued_app.databinding.FragmentPosts2Binding
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.ImChatInfoData
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ui.ai.AiVideoActivity
import com.media.blued_app.ui.ai.AiVideoSortFragment
import com.media.blued_app.ui.ai.AiVideoSortSingleAdapter
import com.media.blued_app.ui.ai.AiVideoSortTabsAdapter
import com.media.blued_app.ui.chat.CardBindingLambda
import com.media.blued_app.ui.chat.ChatActivity
import com.media.blued_app.ui.chat.ImSocialCardActivity
import com.media.blued_app.ui.chat.PrivateMessageActivity
import com.media.blued_app.ui.common.HomeTagFragment
import com.media.blued_app.ui.common.HomeTagSetup
import com.media.blued_app.ui.common.TagDetailsActivity
import com.media.blued_app.ui.common.VideoListFragment
import com.media.blued_app.ui.mh.MhFragment
import com.media.blued_app.ui.search.SearchHomeActivity
import com.media.common.base.adapter.PagerAdapter

/**
 * Callbacks chosen by [kind], each with two captured values [b] and [c] whose types depend on the
 * kind; invoke gets the screen's binding, a loaded result or the clicked view.
 * 18: the AI video screen's category tabs; 19: one AI category's sort tabs; 20: a failed offline
 * download restarts with the link of the reloaded detail; 21: the chat image sent after its
 * upload joins the list; 22: the social-card screen's open button; 23: the message list's VIP
 * banner closes; 24: the private chat's plus panel follows the chat info; 27: a home tag page's
 * block list; 28: the short-drama tabs of the tag details screen; 29: the search button of the
 * comics/cartoon/novel screen opens the search of the page shown (0 comics, 1 cartoon, any other
 * novels).
 */
class DispatchLambda(@JvmField val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (kind) {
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

            20 -> {
                val detail = o as VideoDetail
                val item = b as MediaItem
                val task = c as DownloadTask
                // The selected play link, else the first, replaces the stored address; without
                // one the download starts again from the address it had.
                val links = detail.links.orEmpty()
                val url = (links.firstOrNull { it.isSelected } ?: links.firstOrNull())?.url
                if (!url.isNullOrEmpty()) {
                    item.url = url
                    task.param.name = url
                }
                task.start()
            }

            21 -> {
                val activity = b as ChatActivity
                val path = c as String
                // The sent image shows from its local path at the end of the list.
                val list = activity.binding.list
                list.addModels(listOf(activity.createMessage(path, true)))
                list.scrollToPosition(list.bindingAdapter.itemCount - 1)
            }

            22 -> {
                val binding = o as ActivityImSocialCardBinding
                // Users who already hold the card see its tag, and the open button stays off for them.
                val isVip = ImSocialCardActivity.isVipUser()
                binding.ivCardTag.isVisible = isVip
                binding.btnOpen.isEnabled = !isVip
            }

            23 -> {
                val binding = c as ActivityMessageListBinding
                binding.layoutVipBanner.visibility = View.GONE
            }

            24 -> {
                val info = b as ImChatInfoData?
                val binding = o as ActivityPrivateMessageBinding
                // A media pick without send quota is shown locked; no chat info counts as none.
                binding.ivPickImageLocked.isVisible = info?.hasImageSendQuota() != true
                binding.ivPickVideoLocked.isVisible = info?.hasVideoSendQuota() != true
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

            29 -> {
                val type = when ((b as FragmentPosts2Binding).vp.currentItem) {
                    0 -> SearchType.Comics
                    1 -> SearchType.Cartoon
                    else -> SearchType.Novel
                }
                SearchHomeActivity.start((c as MhFragment).requireContext(), type)
            }

            else -> throw IllegalArgumentException("no branch $kind")
        }
    }
}
