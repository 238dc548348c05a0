/*
 * Binds one of two screens, chosen by kind, and the view binding passed to invoke must match that
 * kind because each branch casts it without a check. Kind 0 fills the social card purchase screen
 * from an ImVipCardItem: its title, subtitle, a price line built from price and days, a background
 * image and the privileges list. Any other kind builds one list fragment per TopTabItem for the
 * tag details screen, then links them to a pager and a tab strip. ImSocialCardLambda creates kind
 * 0 once the card list has loaded.
 */
package com.media.blued_app.ui.chat

import android.widget.ImageView
import androidx.datastore.core.DispatchLambda
import androidx.lifecycle.findViewTreeLifecycleOwner
import coil.load
import coil.size.Precision
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.models
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ActivityImSocialCardBinding
import com.media.blued_app.databinding.ActivityTagDetailsBinding
import com.media.blued_app.entity.ImVipCardItem
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ext.parseMap
import com.media.blued_app.ext.toJson2
import com.media.blued_app.ui.common.ComicsListFragment
import com.media.blued_app.ui.common.NovelListFragment
import com.media.blued_app.ui.common.TagDetailsActivity
import com.media.blued_app.ui.common.VideoListFragment
import com.media.blued_app.ui.drama.ShortDramaListFragment
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity
import net.bqmwdlcu.kkmhukqm.R

/**
 * data, activity and the invoke argument are each cast to a concrete type for the chosen kind, so
 * a mismatched combination throws ClassCastException; price and days are only read by kind 0.
 */
class CardBindingLambda(
    private val data: Any?,
    private val activity: BaseActivity<*>,
    private val price: Int,
    private val days: Int,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val binding = p1 as ActivityImSocialCardBinding
                // data is cast once here, and the smart cast lets the later lines in this branch
                // read desc, img and rights directly; a null name or desc shows as an empty
                // string.
                binding.tvCardTitle.text = (data as ImVipCardItem).name ?: ""
                binding.tvCardSubtitle.text = data.desc ?: ""
                // price and days fill the format string's placeholders in that order.
                binding.tvCardPrice.text = (activity as ImSocialCardActivity).getString(
                    R.string.im_social_card_price_format,
                    price,
                    days
                )
                binding.tvTitle.text = data.name ?: ""
                DispatchLambda(22, activity, price).invoke(activity.binding)
                (activity.binding as ActivityImSocialCardBinding).run {
                    // img is trimmed, so a value made only of whitespace counts as empty and shows
                    // the bundled drawable without starting a load.
                    val imgRes = data.img?.trim().orEmpty()
                    ivCardBg.scaleType = ImageView.ScaleType.FIT_XY
                    if (imgRes.isEmpty()) {
                        ivCardBg.setImageResource(R.drawable.icon_social_networking_card)
                    } else {
                        // A failed load falls back to the same bundled drawable as the empty case,
                        // and the 12dp corner radius is converted to pixels before it reaches the
                        // transformation.
                        ivCardBg.load(imgRes) {
                            allowHardware(false)
                            error(R.drawable.icon_social_networking_card)
                            lifecycle(ivCardBg.findViewTreeLifecycleOwner())
                            precision(Precision.EXACT)
                            transformations(RoundedCornersTransformation(SizeUtils.dp2px(12f).toFloat()))
                        }
                    }

                }
                // A null rights list becomes an empty list, so the privileges list shows no rows
                // instead of failing.
                binding.rvPrivileges.models = data.rights ?: emptyList()
            }

            else -> {
                val binding = p1 as ActivityTagDetailsBinding
                // The cast is unchecked, so a list holding other element types only fails when an
                // element is read as a TopTabItem.
                val tabs = data as List<TopTabItem>
                val activity = activity as TagDetailsActivity
                // The result is -1 when no tab is marked selected, and that value goes to tab.setCurrentTab
                // unchanged.
                val selectIndex = tabs.indexOfFirst { it.select }
                val fragments = tabs.map { tab ->
                    run {
                        // The params are parsed anew for each tab, so one tab's code and value
                        // entry never leaks into the next tab's map; a null code or value is
                        // stored as an empty string, and an existing key with the same code is
                        // overwritten.
                        val map = activity.params.value.parseMap().apply {
                            set(tab.code ?: "", tab.value ?: "")
                        }
                        // searchType picks the fragment class: comics and novel pass true as the
                        // second argument, while short drama and video pass false; any other
                        // value, including null, falls through to VideoListFragment.
                        if (activity.searchType.value == SearchType.Comics) {
                            ComicsListFragment.newInstance(map.toJson2(), true)
                        } else if (activity.searchType.value == SearchType.Novel) {
                            NovelListFragment.newInstance(map.toJson2(), true)
                        } else if (activity.searchType.value == SearchType.Short) {
                             ShortDramaListFragment.newInstance(map.toJson2(), false)
                        } else {
                            VideoListFragment.newInstance(map.toJson2(), false)
                        }
                    }
                }
                // 创建并设置Adapter
                binding.vp.offscreenPageLimit = tabs.size
                // The fragments and the tab names are both mapped from the same tabs list, so page
                // i always lines up with tab title i; the offscreen limit set just above equals
                // the tab count, which keeps the pages alive while the user switches tabs.
                binding.vp.adapter = PagerAdapter(fragments, activity)

                // 初始化TabLayout
                binding.tab.setupWithViewPager(
                    binding.vp,
                    tabs.map { it.name },
                )

                binding.tab.setCurrentTab(selectIndex)
            }
        }

    }

}
