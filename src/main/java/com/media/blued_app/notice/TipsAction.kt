/*
 * Acts as a one-argument callback whose behaviour depends on kind, casting its four untyped fields
 * on each call. Kind 0 treats source as AdTips and the argument as a Context, records the ad click
 * with the key, name and trackingId strings, then opens the ad link. Any other kind treats source
 * as a post header binding, key as the banner list, name as the FollowPost and trackingId as the
 * fragment. It then fills the banner, notice, title, more button and horizontal item list.
 */
package com.media.blued_app.notice

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.drarelia.analyticssdk.enums.AdTypeEnum
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.linear
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.setup
import com.drake.brv.utils.models
import com.media.blued_app.AdRouter
import com.media.blued_app.binding.bindBanner
import com.media.blued_app.databinding.LayoutCarePostHeaderBinding
import com.media.blued_app.entity.FollowPost
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.mh.comics.ComicsActionHandler
import com.media.blued_app.ui.posts.post.FollowPostItemClickHandler
import com.media.blued_app.ui.posts.post.FollowPostItemNewFragment
import com.media.common.base.util.AnalyticsUtil
import kotlin.Unit

class TipsAction(
    val source: Any,
    val key: Any,
    val name: Any,
    val trackingId: Any,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        // If kind does not match the field types, the first failing cast throws
        // ClassCastException.
        if (kind == 0) {
            val context = p0 as Context
            val ad = (source as AdTips).tips
            val adType = AdTypeEnum.ICON.label
            val adTrackEvent = this.key as String
            val adTrackEventCategory = this.name as String
            val adTrackEventLabel = this.trackingId as String
            if (ad != null) {
                // The click is recorded through both AdRouter and AnalyticsUtil before the link is
                // opened.
                AdRouter.track("ad", ad.id, ad.name)
                AnalyticsUtil.trackAdClick(
                    "/MainActivity",
                    "MainActivity",
                    adTrackEvent,
                    adTrackEventCategory,
                    adTrackEventLabel,
                    adType,
                )
                AdRouter.openUrl(context, ad.link)
            }
        } else {
            val header = source as LayoutCarePostHeaderBinding
            header.run {
                banner.isVisible = true
                banner.bindBanner(this@TipsAction.key as List<*>)
                val post: FollowPost = this@TipsAction.name as FollowPost
                // With no notice, noticeView's visibility and text are left as they were.
                post.notice?.let {
                    noticeView.isVisible = true
                    noticeView.text = it.content
                }
                blockName.text = post.upTitle
                // The title and the more button are both hidden when upTitle is null or empty, and
                // both shown otherwise.
                blockName.isVisible = !post.upTitle.isNullOrEmpty()
                btnMore.isVisible = !post.upTitle.isNullOrEmpty()
                val fragment = this@TipsAction.trackingId as FollowPostItemNewFragment
                btnMore.setDefaultDebounceClick(ComicsActionHandler(6, fragment, post))
                // The list is configured only the first time. Later calls only replace the models,
                // so the layout, divider and click handler are not attached twice.
                if (rv.adapter == null) {
                    rv.linear(RecyclerView.HORIZONTAL) // 这里设置横竖
                    rv.dividerSpace(SizeUtils.dp2px(6f), DividerOrientation.HORIZONTAL)
                    rv.setup(FollowPostItemClickHandler(fragment, 0))
                }
                rv.models = post.upItems
            }
        }
        return Unit
    }
}
