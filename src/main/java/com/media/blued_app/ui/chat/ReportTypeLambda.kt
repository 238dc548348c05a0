/*
 * Builds and handles the report type list. Kind 0 registers the item layout, a bind handler and a
 * click handler, and a click (any other kind) opens the report submit screen for the chosen type.
 * The extras are passed under fixed key strings, and the receiving screen can only find them under
 * those exact keys.
 */
package com.media.blued_app.ui.chat

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.ReportTypeItem
import com.media.blued_app.ui.cache.CacheAdapterLambda
import net.bqmwdlcu.kkmhukqm.R

class ReportTypeLambda(
    private val activity: ReportTypeActivity,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val bind = p1 as BindingAdapter
                bind.addType<ReportTypeItem>(R.layout.item_report_type)
                bind.onBind(CacheAdapterLambda(7))
                bind.onFastClick(R.id.root, block = ReportTypeLambda(activity, 1))
            }

            else -> {
                val targetView = p1 as BindingAdapter.BindingViewHolder
                val item = targetView.getModel<Any?>() as ReportTypeItem
                val typeId = item.resolvedId()
                val typeName = item.resolvedName()
                // An item whose resolved id or name is empty is ignored, and no screen opens.
                if (typeId.isEmpty() || typeName.isEmpty()) {
                    return
                }

                val intent = Intent(activity, ReportSubmitActivity::class.java).apply {
                    // The user id and peer name come from the activity's typeAdapter and
                    // itemAdapter values, and all four extras have surrounding whitespace trimmed.
                    putExtra("KEY_TO_USER_ID", activity.typeAdapter.value.trim())
                    putExtra("KEY_PEER_NAME", activity.itemAdapter.value.trim())
                    putExtra("KEY_TYPE_ID", typeId.trim())
                    putExtra("KEY_TYPE_NAME", typeName.trim())
                }
                activity.startActivity(intent)
            }
        }

    }

}
