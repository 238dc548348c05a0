/*
 * Handles wallet screen actions by kind: kind 0 creates a point recharge order, kinds 1 and 2 open
 * BillActivity with type 0 or 1, and the remaining kinds pass a RechargeBean to
 * MineActionCallback. The recharge path uses activity.initialized as an in-flight flag: it is set
 * before the request and cleared by ActivityActionTask kind 4 when the request completes.
 */
package com.media.blued_app.ui.mine

import android.content.Intent
import com.amazonaws.regions.a_2
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.entity.RechargeBean
import com.media.blued_app.entity.TradeItem
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.ToastUtil
import net.media.app.R

class WalletClickHandler(
    private val activity: WalletActivity,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> run {
            if (activity.initialized) {
                ToastUtil.toast(R.string.payment_status_processing)
                return@run
            }
            // A recharge already awaiting confirmation shows its status again instead of creating
            // a second order.
            activity.pendingRecharge?.let { pending ->
                activity.showPaymentStatus(
                    if (pending.confirmed) "success" else "processing"
                )
                return@run
            }

            val list = activity.binding.rv.bindingAdapter.getCheckedModels<Any?>()
            if (list.isEmpty()) {
                ToastUtil.toast(R.string.recharge_combo)
                return@run
            }
            val payment = activity.selectedItem
            if (payment == null) {
                ToastUtil.toast(R.string.payment_method_subtitle)
                return@run
            }
            // The product is the first checked item in the list.
            val item = list[0] as TradeItem
            if (activity.initialized || activity.pendingRecharge != null) {
                return@run
            }
            val productId = item.id
            val payId = payment.id
            if (productId.isNullOrEmpty() || payId.isNullOrEmpty()) {
                ToastUtil.errorToast(R.string.pay_error)
                return@run
            }

            // Setting the flag before the request means a second tap during order creation hits
            // the processing toast above.
            activity.initialized = true
            // Only non-null values are sent as request parameters
            val params = HashMap<String, Any>()
            for ((key, value) in arrayOf("product_id" to item.id, "payment_id" to payment.id, "type" to "point")) {
                if (value != null) {
                    params[key] = value
                }
            }
            // MineActionCallback kind 1 takes the chosen payment method to handle the created
            // order.
            StartPayPostFlow(a_2.t(params, "user/doRecharge")).lifecycle(
                activity,
                MineActionCallback(1, payment, activity),
                msg = activity.getString(R.string.payment_order_creating),
                errorCallback = { e -> CacheAdapterLambda(26).invoke(e) as Boolean },
                onComplete = ActivityActionTask(activity, 4)::invoke,
            )
        }
        // The type extra picks the log source in BillListHandler: 0 requests account logs.
        1 -> {
            val intent = Intent(activity, BillActivity::class.java)
            intent.putExtra("type", 0)
            activity.startActivity(intent)
        }
        // Type 1 makes BillListHandler request VIP logs.
        2 -> {
            val intent = Intent(activity, BillActivity::class.java)
            intent.putExtra("type", 1)
            activity.startActivity(intent)
        }
        else -> {
            MineActionCallback(8, activity, p as RechargeBean).invoke(activity.binding)
            Unit
        }
    }
}
