/*
 * Runs a wallet screen that loads recharge data and then checks whether a top-up has been paid.
 * The payment being checked is held in pendingRecharge. When verifyOnResume is set, the next
 * onResume calls verifyPendingPayment. That call shows the status dialog as "processing" and
 * launches one polling coroutine, kept in verifyJob. If the payment has an order id and type, the
 * coroutine polls the order status; otherwise it polls the balance and compares it with
 * beforeBalance. Each loop makes at most six checks and leaves the dialog at "processing" if none
 * of them settles the payment.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.media.blued_app.ui.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.ActivityWalletBinding
import com.media.blued_app.dialog.PaymentStatusDialog
import com.media.blued_app.entity.OrderStatusResponse
import com.media.blued_app.entity.PaymentItem
import com.media.blued_app.entity.RechargeBean
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bqmwdlcu.kkmhukqm.R
import java.math.BigDecimal
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class WalletActivity : BaseActivity<ActivityWalletBinding>() {
    /**
     * Points at the dialog currently on screen, so the polling loops can update it in place.
     */
    @JvmField var statusDialog: PaymentStatusDialog? = null
    var selectedItem: PaymentItem? = null
    var paymentMethods: List<PaymentItem> = emptyList()
    var initialized = false
    /**
     * This is a one-shot flag: onResume clears it before verifying, so each time it is set, at
     * most one check runs.
     */
    var verifyOnResume = false
    var balanceText: String? = null
    @JvmField var pendingRecharge: PendingRecharge? = null
    /**
     * Holds the running poll so that verifyPendingPayment never starts a second loop alongside it.
     */
    @JvmField var verifyJob: Job? = null

    companion object {
        const val defaultStatus = 0

        fun start(context: Context) {
            val intent = Intent(context, WalletActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        if (verifyOnResume) {
            verifyOnResume = false
            verifyPendingPayment()
        }
    }

    override fun initView() {
        setTitle(getString(R.string.mine_wallet))
        // Both request keys use the same listener class and are told apart only by the second
        // argument.
        supportFragmentManager.setFragmentResultListener("payment_status_action", this, WalletRechargeResultListener(this, 0))
        supportFragmentManager.setFragmentResultListener("payment_status_dismiss", this, WalletRechargeResultListener(this, 1))
        titleBarBinding?.let {
            it.titleRight.text = getString(R.string.wallet_logs)
            it.titleRight.setDefaultDebounceClick(WalletClickHandler(this, 1)::invoke)
        }
        binding.topUpLog.setDefaultDebounceClick(WalletClickHandler(this, 2)::invoke)
        binding.btn.setDefaultDebounceClick(WalletClickHandler(this, 0)::invoke)
        // Loads the recharge data as soon as the view is set up.
        retry()
        val map = HashMap<String, Any>()
        map["object_type"] = "enter_buy_point"
        a_2.t(map, "system/track")
            .map { body ->
                AesResponseBodyConverter<Any>(
                    a_2.g(Any::class.java, Configs.getGson()),
                    typeOf<Any>().javaType
                ).convert(body) as Any
            }
            .lifecycle(this, CacheAdapterLambda(25)::invoke)
    }

    /**
     * Decodes the "user/recharge" response for type "point" into a RechargeBean and passes it on
     * with lifecycle. This also runs after a confirmed top-up to refresh the screen.
     */
    override fun retry() {
        val map = HashMap<String, Any>()
        map["type"] = "point"
        a_2.t(map, "user/recharge")
            .map { body ->
                AesResponseBodyConverter<RechargeBean>(
                    a_2.g(RechargeBean::class.java, Configs.getGson()),
                    typeOf<RechargeBean>().javaType
                ).convert(body) as RechargeBean
            }
            .lifecycle(this, WalletClickHandler(this, 3)::invoke)
    }

    fun showPaymentStatus(state: String) {
        // Does nothing when no payment is pending, because the dialog needs its channel's name and
        // icon.
        val recharge = pendingRecharge ?: return
        // A dialog already shown under the "payment_status" tag is reused and only its state is
        // changed, so a second dialog is never stacked on top.
        val existingDialog = supportFragmentManager.findFragmentByTag("payment_status") as? PaymentStatusDialog
        if (existingDialog != null) {
            statusDialog = existingDialog
            existingDialog.setState(state)
            return
        }
        statusDialog = PaymentStatusDialog.newInstance(
            "coin",
            recharge.channel.name.orEmpty(),
            recharge.channel.ico,
            state
        ).also {
            it.show(supportFragmentManager, "payment_status")
        }
    }

    fun verifyPendingPayment() {
        val recharge = pendingRecharge
        // A confirmed payment is not checked again, and a poll that is still active is left to
        // finish.
        if (recharge == null || recharge.confirmed) {
            return
        }
        if (verifyJob?.isActive == true) {
            return
        }
        // An order id or order type that is null or empty sends the payment down the
        // balance-comparison path.
        if (recharge.orderId.isNullOrEmpty() || recharge.orderType.isNullOrEmpty()) {
            showPaymentStatus("processing")
            verifyJob = lifecycleScope.launch {
                verifyPendingPaymentLegacy(recharge)
            }
            return
        }
        showPaymentStatus("processing")
        verifyJob = lifecycleScope.launch {
            verifyPendingPaymentByOrderStatus(recharge)
        }
    }

    private suspend fun verifyPendingPaymentByOrderStatus(recharge: PendingRecharge) {
        // The loop waits only after the first five tries, so it makes at most six requests with
        // five waits of 1500 ms, about 7.5 s of waiting in total.
        repeat(6) { index ->
            val response = runCatching {
                // runCatching turns any request or decode failure into null, which then counts as
                // an unknown status and the loop tries again.
                withContext(Dispatchers.IO) {
                    val map = HashMap<String, Any>()
                    // This path is reached only after verifyPendingPayment has checked that both
                    // values are non-empty.
                    map["order_type"] = recharge.orderType!!
                    map["order_id"] = recharge.orderId!!
                    a_2.t(map, "user/orderStatus")
                        .map { body ->
                            AesResponseBodyConverter<OrderStatusResponse>(
                                a_2.g(OrderStatusResponse::class.java, Configs.getGson()),
                                typeOf<OrderStatusResponse>().javaType
                            ).convert(body) as OrderStatusResponse
                        }
                        .first()
                }
            }.getOrNull()
            // Any status other than "success" or "failed", including a null response, falls
            // through to the wait.
            when (response?.data?.payStatus) {
                "success" -> {
                    // An unparseable or missing balance yields null, and the old balance text is
                    // left on screen.
                    val newBalance = runCatching {
                        withContext(Dispatchers.IO) {
                            val map = HashMap<String, Any>()
                            map["type"] = "point"
                            a_2.t(map, "user/recharge")
                                .map { body ->
                                    AesResponseBodyConverter<RechargeBean>(
                                        a_2.g(RechargeBean::class.java, Configs.getGson()),
                                        typeOf<RechargeBean>().javaType
                                    ).convert(body) as RechargeBean
                                }
                                .first()
                                ?.balance
                                ?.toBigDecimalOrNull()
                        }
                    }.getOrNull()
                    if (newBalance != null) {
                        balanceText = newBalance.toPlainString()
                        binding.ivBalance.text = balanceText
                    }
                    // confirmed is set before retry, so any later verifyPendingPayment returns
                    // early.
                    recharge.confirmed = true
                    retry()
                    statusDialog?.setState("success")
                    return
                }
                "failed" -> {
                    // This goes through showPaymentStatus so an existing dialog is reused, or a
                    // new one is shown if it was dismissed.
                    showPaymentStatus("failed")
                    return
                }
            }
            if (index < 5) {
                delay(1500)
            }
        }
        // After six tries without a result, confirmed stays false, so a later verifyPendingPayment
        // can poll again.
        statusDialog?.setState("processing")
    }

    // Without an order to query, the top-up counts as done once the balance rises above the one before paying.
    private suspend fun verifyPendingPaymentLegacy(recharge: PendingRecharge) {
        repeat(6) { index ->
            val newBalance = runCatching {
                withContext(Dispatchers.IO) {
                    val map = HashMap<String, Any>()
                    map["type"] = "point"
                    a_2.t(map, "user/recharge")
                        .map { body ->
                            AesResponseBodyConverter<RechargeBean>(
                                a_2.g(RechargeBean::class.java, Configs.getGson()),
                                typeOf<RechargeBean>().javaType
                            ).convert(body) as RechargeBean
                        }
                        .first()
                        ?.balance
                        ?.toBigDecimalOrNull()
                }
            }.getOrNull()
            if (newBalance != null) {
                balanceText = newBalance.toPlainString()
                binding.ivBalance.text = balanceText
                // BigDecimal comparison ignores scale: with a balance of 100 before paying, a new
                // balance of 100.00 keeps polling and 100.5 confirms. A null beforeBalance never
                // confirms.
                if (recharge.beforeBalance != null && newBalance > recharge.beforeBalance) {
                    recharge.confirmed = true
                    retry()
                    statusDialog?.setState("success")
                    return
                }
            }
            if (index < 5) {
                delay(1500)
            }
        }
        statusDialog?.setState("processing")
    }

    /**
     * The activity and the polling coroutine share one instance, so setting confirmed in the loop
     * is seen by later verifyPendingPayment calls.
     */
    data class PendingRecharge(
        val channel: PaymentItem,
        val beforeBalance: BigDecimal?,
        val orderId: String?,
        val orderType: String?,
        @JvmField var confirmed: Boolean = false
    )
}
