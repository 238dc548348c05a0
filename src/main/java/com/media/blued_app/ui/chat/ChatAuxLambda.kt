/*
 * Routes several small callbacks through one class and picks the behaviour by kind: it opens a
 * tapped chat link, runs an optional callback, binds a message-search result row, or shows the
 * filtered list of report types. The target is cast to a different type for each kind, so each
 * instance must be built with the target its kind expects, or the cast throws.
 */
package com.media.blued_app.ui.chat

import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.media.blued_app.AdRouter
import com.media.blued_app.databinding.ActivityReportTypeBinding
import com.media.blued_app.entity.MessageSearchDetailItem
import com.media.blued_app.entity.ReportTypeItem
import com.media.blued_app.ext.loadImage
import com.media.blued_app.util.SearchHighlightUtil
import com.media.common.base.util.ToastUtil
import io.github.armcha.autolink.AutoLinkItem
import net.media.app.R

internal class ChatAuxLambda(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val item = p1 as AutoLinkItem
                // Opens the link's original text using the context of the view holder that was
                // passed as the target.
                AdRouter.openUrl((target as BindingAdapter.BindingViewHolder).context, item.originalText)
            }
            1 -> {
                (target as Function0<*>?)?.invoke()
            }


            2 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder

                val m = holder.getModel<MessageSearchDetailItem>()
                val activity = target as MessageSearchDetailActivity
                val color = activity.getColor(R.color.badge)
                // The avatar is circle-cropped, and the preview text gets the activity's current
                // keyword highlighted in the badge color.
                holder.itemView.findViewById<ImageView>(R.id.iv_avatar)
                    .loadImage(m.avatarUrl, circleCrop = true)
                holder.itemView.findViewById<TextView>(R.id.tv_name).text = m.title
                holder.itemView.findViewById<TextView>(R.id.tv_preview).text =
                    SearchHighlightUtil.highlightKeyword(
                        color, m.preview, activity.keyword
                    )
            }

            else -> {
                val list = p1 as List<*>
                // 类型和类型 ID 都不能为空
                val filterList = list.filter {
                    val item = it as ReportTypeItem
                    // An item with an empty resolved id or an empty resolved name is dropped. For
                    // example, three items where one has an empty name leave two rows.
                    item.resolvedId().isNotEmpty() && item.resolvedName().isNotEmpty()
                }
                (target as ReportTypeActivity).apply {
                    val binding = requireBinding() as ActivityReportTypeBinding
                    binding.recyclerView.models = filterList
                    // The filtered list is assigned even when it is empty, so old rows are cleared
                    // before the toast appears.
                    if (filterList.isEmpty()) {
                        ToastUtil.show(getString(R.string.report_type_empty))
                    }
                }
            }
        }
    }
}
