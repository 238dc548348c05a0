/*
 * Configures BindingAdapter lists for the mine screens, picked by kind: bill log rows, mine menu
 * rows, and wallet payment rows, plus a click reaction that checks a trade item. The adapter comes
 * in as the first argument and the RecyclerView as the second. Row binding and clicks are handed
 * on to other handler objects, selected by their own kind numbers.
 */
package com.media.blued_app.ui.mine

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.media.blued_app.bean.Items
import com.media.blued_app.entity.BillLog
import com.media.blued_app.entity.PaymentItem
import com.media.blued_app.entity.TradeItem
import com.media.blued_app.ui.cache.CacheAdapterLambda
import net.media.app.R

class AdapterSetupHandler(
    private val owner: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val it = p1 as BindingAdapter
            val list = p2 as RecyclerView
            it.addType<BillLog>(R.layout.item_bill)
            it.onBind(BillListHandler(owner as BillActivity, 1))
            Unit
        }
        1 -> {
            val it = p1 as BindingAdapter
            val list = p2 as RecyclerView
            it.addType<Items>(R.layout.item_mine1)
            it.onBind(MineFragmentHandler(owner as MineFragment, 6))
            it.onClick(R.id.root, block = androidx.datastore.core.BindingHandler(25))
        }
        2 -> {
            val it = p1 as BindingAdapter
            // Single mode lets only one payment item be checked at a time, so checking one clears
            // the previous choice.
            it.singleMode = true
            it.addType<PaymentItem>(R.layout.item_vip_payment)
            it.onBind(CacheAdapterLambda(24))
            it.onFastClick(
                R.id.ll_group,
                block = PaymentClickHandler(
                    it,
                    owner as WalletActivity,
                ),
            )
            it.onPayload(ListActionHandler(1))
            it.onChecked(TradeSelectionHandler(it, 1))
            Unit
        }
        else -> {
            // For this kind the owner is the adapter itself rather than an activity.
            val holder = p1 as BindingAdapter.BindingViewHolder
            // Only an unselected item is checked, so tapping the current choice leaves it selected
            // instead of toggling it off.
            if ((!holder.getModel<TradeItem>().isSelect)) {
                (owner as BindingAdapter).setChecked(holder.layoutPosition, true)
            }
            Unit
        }
    }
}
