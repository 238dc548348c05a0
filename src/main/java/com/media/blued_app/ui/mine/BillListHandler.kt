/*
 * Loads and renders the bill history for BillActivity. Kind 0 is the page-refresh callback: it
 * writes the layout's page index into the activity's params map and requests account logs when the
 * activity type is 0, VIP logs otherwise. Any other kind binds one BillLog row.
 */
package com.media.blued_app.ui.mine

import android.view.View
import com.amazonaws.regions.a_2
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.media.blued_app.databinding.ItemBillBinding
import com.media.blued_app.entity.BillLog
import com.media.common.base.ext.pageRefreshWithFlag
import net.media.app.R

class BillListHandler(
    private val activity: BillActivity,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            val layout = p as PageRefreshLayout
            val params = activity.params
            // The params map lives on the activity, so the page number and any other keys carry
            // over between refreshes.
            params["page"] = layout.index
            BillRemoteFlow(a_2.t(params, if (activity.type == 0) "user/accountLogs" else "user/vipLogs"))
                .pageRefreshWithFlag(activity, layout)
        }
        else -> (p as BindingAdapter.BindingViewHolder).run {
            // Bind the item view once and cache the binding on the holder
            val binding = viewBinding as ItemBillBinding?
                ?: (ItemBillBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, itemView) as ItemBillBinding).also { viewBinding = it }
            val item = getModel<BillLog>()
            binding.time.text = item.timeLabel
            binding.title.text = item.type
            binding.txt.text = item.amount
            // A null amount counts as 0; for example "30" is shown green, while "0" or "-30" gets
            // the badge colour.
            binding.txt.setTextColor(
                if ((item.amount?.toInt()
                        ?: 0) > 0
                ) {
                    activity.resources.getColor(R.color.green, activity.theme)
                } else {
                    activity.resources.getColor(R.color.badge, activity.theme)
                },
            )
        }
    }
}
