/*
 * Shows a membership page with a banner, a list holding the selected VipItem's rights, and a
 * description line that can count down. initView registers payment-status listeners, reads the
 * source extras, sets up the list and banner, and then loads data through retry. Payment
 * verification revolves around pendingPayment: fragment results and onResume both call
 * verifyPendingPayment, which shows a processing dialog and allows one verification job at a time.
 * countdownJob owns the description countdown and is cancelled whenever the description is
 * rebuilt.
 */
package com.media.blued_app.ui.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.setup
import com.media.blued_app.R
import com.media.blued_app.databinding.ActivityVipBinding
import com.media.blued_app.dialog.PaymentDialog
import com.media.blued_app.dialog.PaymentStatusDialog
import com.media.blued_app.entity.PaymentItem
import com.media.blued_app.entity.VipItem
import com.media.blued_app.entity.Right
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.blued_app.ui.mh.novel.NovelLazyFactory
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * 会员中心 Activity
 * 展示会员卡片轮播和支付功能
 */
class VipActivity : BaseActivity<ActivityVipBinding>() {

    companion object {
        /**
         * Fallback for the source_position extra when the intent carries none.
         */
        const val DEFAULT_VALUE = 0

        fun start(context: Context) {
            context.startActivity(
                Intent(context, VipActivity::class.java)
            )
        }
    }

    /**
     * Card currently chosen on the banner; its cardTips and cardTime drive the description text.
     */
    var selectedItem: VipItem? = null
    @JvmField var sourceType: String? = null
    @JvmField var sourceId: String? = null
    @JvmField var sourcePosition: Long = 0

    var payDialog: PaymentDialog? = null
    @JvmField var statusDialog: PaymentStatusDialog? = null
    var loaded = false
    /**
     * Requests one verification on the next onResume, which clears the flag before verifying.
     */
    var needsVerify = false
    /**
     * Payment awaiting confirmation; while it is null, showPaymentStatus and verifyPendingPayment
     * return immediately.
     */
    @JvmField var pendingPayment: PendingVipPayment? = null
    @JvmField var verifyJob: Job? = null
    var countdownJob: Job? = null
    var paymentChannel: String = "alipay"

    val lazyDelegate = lazy(NovelLazyFactory(3))
    var selectedIndex = -1

    data class PendingVipPayment(
        val channel: PaymentItem,
        val hadVip: Boolean,
        val level: String?,
        val groupName: String?,
        val groupEndTime: String?,
        val orderId: String?,
        val orderType: String?,
        @JvmField var confirmed: Boolean = false
    )

    override fun initView() {
        setTitle("会员中心")

        /**
         * The action result and the dismiss result from the status dialog lead to the same
         * verification, and repeated calls are filtered inside verifyPendingPayment.
         */
        supportFragmentManager.setFragmentResultListener(
            "payment_status_action",
            this
        ) { _, _ ->
            verifyPendingPayment()
        }

        supportFragmentManager.setFragmentResultListener(
            "payment_status_dismiss",
            this
        ) { _, _ ->
            verifyPendingPayment()
        }

        sourceType = intent.getStringExtra("source_type")
        sourceId = intent.getStringExtra("source_id")
        sourcePosition = intent.getLongExtra("source_position", DEFAULT_VALUE.toLong())

        binding.run {
            rv.setup {
                addType<VipItem>(R.layout.item_vip_card)
                addType<Right>(R.layout.item_right)
            }.models = mutableListOf()
            banner.setIndicator(CircleIndicator(this@VipActivity))
            banner.setIndicatorSelectedWidth(SizeUtils.dp2px(15f))
            banner.setIndicatorNormalWidth(SizeUtils.dp2px(15f))
        }
        VipActivityLambda(this, 2).invoke(binding)

        TrackFlow(a_2.t(hashMapOf<String, Any>("object_type" to "enter_buy_vip"), "system/track"))
            .lifecycle(this, CacheAdapterLambda(23)::invoke)
        initData()
    }

    private fun initData() {
        retry()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before verifying, so one request triggers only one check.
        if (needsVerify) {
            needsVerify = false
            verifyPendingPayment()
        }
    }

    override fun retry() {
        VipInfoFlow(a_2.t(HashMap<String, Any>(), "user/vip")).lifecycle(this, VipActivityLambda(this, 1)::invoke)
    }

    fun showPaymentStatus(state: String) {
        val payment = pendingPayment ?: return
        // Reusing a dialog already registered under this tag avoids showing a second copy, for
        // example after the activity is recreated.
        val existing = supportFragmentManager.findFragmentByTag("payment_status") as? PaymentStatusDialog

        if (existing != null) {
            statusDialog = existing
            existing.setState(state)
        } else {
            statusDialog = PaymentStatusDialog.newInstance(
                kind = "vip",
                channelName = payment.channel.name.orEmpty(),
                channelIcon = payment.channel.ico,
                state = state
            )
            statusDialog?.show(supportFragmentManager, "payment_status")
        }
    }

    fun verifyPendingPayment() {
        val payment = pendingPayment ?: return
        if (payment.confirmed) return

        // A verification that is still running is not restarted, so a call made while it is active
        // is ignored.
        if (verifyJob?.isActive == true) return

        val orderId = payment.orderId
        val orderType = payment.orderType
        // Without both an order id and an order type, the order-status check cannot run, so the
        // legacy path is used instead; both paths first show the processing state.
        if (orderId.isNullOrEmpty() || orderType.isNullOrEmpty()) {
            showPaymentStatus("processing")
            verifyJob = lifecycleScope.launch {
                verifyPendingPaymentLegacy(payment)
            }
            return
        }

        showPaymentStatus("processing")
        verifyJob = lifecycleScope.launch {
            verifyPendingPaymentByOrderStatus(payment)
        }
    }

    fun updateUserInfoDisplay() {
        // Stops the previous card's countdown so that two loops never write the description at
        // once.
        countdownJob?.cancel()
        val item = selectedItem
        val template = item?.cardTips.orEmpty()
        if (template.isEmpty()) {
            binding.txtDesc.text = ""
            return
        }
        // Counts down only when hasTimePlaceholder is true and cardTime is positive. For example,
        // a cardTime of 5 shows 00:00:05, then drops by one each second until it reaches 00:00:00.
        if (item != null && item.hasTimePlaceholder() && item.cardTime > 0) {
            var remaining = item.cardTime.toLong()
            setCountdownText(remaining, template)
            countdownJob = lifecycleScope.launch {
                while (remaining > 0) {
                    delay(1000)
                    remaining -= 1
                    setCountdownText(remaining, template)
                }
            }
        } else {
            // With no countdown, the placeholder is removed and the surrounding spaces are
            // trimmed.
            binding.txtDesc.text = template.replace("{time}", "").trim()
        }
    }

    fun setCountdownText(seconds: Long, template: String) {
        binding.txtDesc.text = template.replace("{time}", formatCountdown(seconds))
    }

    /**
     * Example: 90061 gives 1天01:01:01, and 3725 gives 01:02:05.
     */
    private fun formatCountdown(seconds: Long): String {
        val days = seconds / 86400
        val hours = (seconds % 86400) / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return if (days > 0) {
            String.format(Locale.getDefault(), "%d天%02d:%02d:%02d", days, hours, minutes, secs)
        } else {
            // Here days is 0, so seconds / 3600 equals the hour count.
            String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, minutes, secs)
        }
    }
}
