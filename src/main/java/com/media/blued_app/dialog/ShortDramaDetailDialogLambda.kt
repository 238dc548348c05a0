/*
 * Builds the short drama detail sheet in mode 0. Modes 2 and the default take a view holder and
 * bind an episode cell or a group chip. The links are split into pages of 15. dialog.pageIndex is
 * the state they share: it picks the page the grid shows, the chip marked selected and the numbers
 * the cells print. When ShortDramaEpisodeGroupClickLambda changes pageIndex and swaps the grid
 * models, these binds renumber the cells and move the chip selection.
 */
package com.media.blued_app.dialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.datastore.core.BindingHandler
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.carousel.NavigationBarPaddingListener
import com.media.blued_app.databinding.DialogShortDramaDetailBinding
import com.media.blued_app.entity.VideoLine
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick
import kotlin.math.min
import net.media.app.R

// Callbacks of ShortDramaDetailDialog: 0 builds the view, 1 closes the dialog,
// 2 binds an episode item, any other value binds an episode group item.
internal class ShortDramaDetailDialogLambda(
    private val dialog: ShortDramaDetailDialog,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val binding = p1 as DialogShortDramaDetailBinding
                ViewCompat.setOnApplyWindowInsetsListener(binding.layoutContent, NavigationBarPaddingListener(17))
                binding.imgClose.setDefaultDebounceClick(ShortDramaDetailDialogLambda(dialog, 1))
                binding.imgCover.loadImage(dialog.title)
                val badge = binding.txtCoverBadge
                val sorted = dialog.links
                var label: String? = dialog.source
                // A non-blank source is used as the label. Otherwise the type of the selected line
                // is used, or of the first line when none is selected. For example, a blank source
                // with a selected line of type "coin" gives 金币. A type other than vip, money or
                // coin gives null.
                if (label.isNullOrBlank()) {
                    // Fall back to the type of the selected line, or of the first one
                    val selected = sorted.firstOrNull { it.isSelected }?.type
                        ?: sorted.firstOrNull()?.type
                    label = when (selected) {
                        "vip" -> "VIP"
                        "money", "coin" -> "金币"
                        else -> null
                    }
                }
                // A null label hides the badge. So does any label containing 免, including 限免 and
                // 免费.
                if (label == null || label.equals("限免") || label.equals("免费") || label.contains("免")) {
                    badge.visibility = View.GONE
                } else {
                    badge.visibility = View.VISIBLE
                    badge.text = label
                    // Every branch sets white text. Only the VIP label gets the vip background;
                    // every other shown label gets the coin background.
                    when {
                        label.equals("金币") -> {
                            badge.setBackgroundResource(R.drawable.bg_short_drama_badge_coin)
                            badge.setTextColor(Color.WHITE)
                        }

                        label.equals("VIP") -> {
                            badge.setBackgroundResource(R.drawable.bg_short_drama_badge_vip)
                            badge.setTextColor(Color.WHITE)
                        }

                        else -> {
                            badge.setBackgroundResource(R.drawable.bg_short_drama_badge_coin)
                            badge.setTextColor(Color.WHITE)
                        }
                    }
                }
                binding.txtTitle.text = dialog.subtitle
                binding.txtSubtitle.text = dialog.description
                binding.txtDescription.text = dialog.poster
                // The tag row is filled from dialog.episodes. It is hidden when that list is null
                // or empty.
                binding.rvTags.linear(RecyclerView.HORIZONTAL).dividerSpace(SizeUtils.dp2px(5f)).setup(BindingHandler(11)).models =
                    dialog.episodes
                val isEmpty = dialog.episodes.isNullOrEmpty()
                binding.rvTags.visibility = if (isEmpty) View.GONE else View.VISIBLE
                // The titles come from a string array resource, with dialog.initialIndex as the
                // selected tab.
                binding.tabLayout.setTitles(
                    dialog.initialIndex,
                    dialog.resources.getStringArray(R.array.short_drama_detail_tab).toList()
                )
                // Tab 0 shows the episode section and tab 1 shows the description. Any other
                // position hides both.
                binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        binding.layoutEpisode.visibility = if (position == 0) View.VISIBLE else View.GONE
                        binding.layoutDescription.visibility = if (position == 1) View.VISIBLE else View.GONE
                    }

                    override fun onTabReselect(position: Int) {
                    }
                })
                // The panels are set once here so they match initialIndex before any tab selection
                // calls the listener.
                binding.layoutEpisode.visibility = if (dialog.initialIndex == 0) View.VISIBLE else View.GONE
                binding.layoutDescription.visibility = if (dialog.initialIndex == 1) View.VISIBLE else View.GONE
                val episodeGroupSize = 15
                // Each label covers a span of 15. For example, 32 links give starts 1, 16 and 31,
                // so the labels are 1-15, 16-30 and 31-45. The last label keeps the full span even
                // when fewer episodes remain. No links give an empty strip.
                val groups = (1..sorted.size step episodeGroupSize).map { start ->
                    "$start-${start + episodeGroupSize - 1}"
                }
                binding.rvEpisodeGroup.linear(RecyclerView.HORIZONTAL).dividerSpace(SizeUtils.dp2px(5.5f))
                    .setup(DialogItemAction(1, dialog, binding)).models = groups
                binding.rvEpisodeGroup.scrollToPosition(dialog.pageIndex)
                // The grid shows only the current page: pageIndex 2 with 32 links gives
                // subList(30, 32). pageIndex times 15 must not exceed the link count, or subList
                // throws.
                binding.rvEpisode.grid(5).dividerSpace(SizeUtils.dp2px(7.5f), DividerOrientation.GRID)
                    .setup(ShortDramaAdapterSetup(dialog, 0)).models = sorted.subList(
                    dialog.pageIndex * episodeGroupSize,
                    min(dialog.pageIndex * episodeGroupSize + episodeGroupSize, sorted.size)
                )
                return Unit
            }
            1 -> {
                dialog.dismiss()
                return Unit
            }
            2 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val line = holder.getModel<Any?>() as VideoLine
                val root = holder.itemView.findViewById<View>(R.id.layout_episode)
                root.isSelected = line.isSelected
                // Cell numbers count across all pages, not within the page. For example, pageIndex
                // 2 and modelPosition 4 print 35.
                val titleText = dialog.pageIndex * 15 + holder.modelPosition + 1
                val title = holder.itemView.findViewById<TextView>(R.id.txt_episode)
                title.text = titleText.toString()
                val subtitle = holder.itemView.findViewById<TextView>(R.id.txt_episode_subtitle)
                // isSelected is checked before isWatch, so the line being viewed shows 在看 even
                // when it was already watched.
                subtitle.text = when {
                    line.isSelected -> "在看"
                    line.isWatch -> "已看"
                    else -> "未看"
                }
                val icon = holder.itemView.findViewById<ImageView>(R.id.img_episode_type)
                // An unlocked line ("y") shows no icon whatever its type. A locked vip line gets
                // the vip icon and a locked money line gets the lock icon. Type coin shows no icon
                // here, although the badge treats it like money.
                val type = when {
                    line.isUnlock == "y" -> null
                    line.type == "vip" -> R.drawable.icon_short_drama_episode_vip
                    line.type == "money" -> R.drawable.icon_short_drama_episode_lock
                    else -> null
                }
                icon.isGone = type == null
                type?.let { icon.setImageResource(it) }
                return Unit
            }
            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val title = holder.itemView.findViewById<TextView>(R.id.txt)
                // The chip text is its label from the groups list. Only the chip at pageIndex is
                // marked selected, so a page change has to redraw both the old chip and the new
                // one.
                title.text = holder.getModel<Any?>() as CharSequence?
                title.isSelected = holder.modelPosition == dialog.pageIndex
                return Unit
            }
        }
    }
}
