/*
 * Runs one of three handlers chosen by kind: completing a VIP order once the server returns a
 * PayBean, filling the share page, and opening the subscribe dialog for an up profile. The
 * four-argument constructor takes kind explicitly. The three-argument constructor always sets kind
 * 2 and stores its arguments in a different order than they are passed. Each handler casts first,
 * second and third to the types its kind expects.
 */
package com.media.blued_app.ui.mine

import android.graphics.Bitmap
import android.os.Parcelable
import com.media.blued_app.databinding.ActShareBinding
import com.media.blued_app.databinding.ActivityUpBinding
import com.media.blued_app.dialog.SubScribeDialog
import com.media.blued_app.entity.PayBean
import com.media.blued_app.entity.PaymentItem
import com.media.blued_app.entity.ShareInfoBean
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.utils.PayUtils
import com.media.common.base.util.ToastUtil
import net.media.app.R

/** Callbacks for the VIP payment, the share page and the up subscription; [kind] selects which one runs. */
class MineDialogCallback : (Any?) -> Unit {
    /**
     * 0 is the VIP payment, 1 the share page, and any other value the subscription dialog.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(parcelable: Parcelable?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = parcelable
        this.second = second
        this.third = third
    }

    constructor(info: UserInfo, upActivity: UpActivity, binding: ActivityUpBinding) {
        kind = 2
        second = info
        // The activity goes to first and the user to second, the reverse of the parameter order.
        first = upActivity
        third = binding
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> invoke0(p0)
            1 -> invoke1(p0)
            else -> invoke2(p0)
        }
    }

    /**
     * p0 is the created order, first the payment method, second the user (possibly null) and third
     * the VipActivity.
     */
    private fun invoke0(p0: Any?) {
        val payBean = p0 as PayBean
        val account = second as UserInfo?
        val paymentItem = first as PaymentItem

        // Records the user's VIP state before paying, with isVip false when no user is given,
        // together with the order id and type.
        val pendingVipPayment = VipActivity.PendingVipPayment(
            paymentItem,
            account?.isVip == true,
            account?.level,
            account?.groupName,
            account?.groupEndTime,
            payBean.orderId,
            payBean.orderType,
        )
        val vipActivity = third as VipActivity
        // LAUNCHED defers verification through needsVerify, COMPLETED verifies at once, and FAILED
        // only shows a toast.
        when (PayUtils.launchPayment(vipActivity, payBean)) {
            PayUtils.LaunchResult.LAUNCHED -> {
                vipActivity.pendingPayment = pendingVipPayment
                vipActivity.showPaymentStatus("redirecting")
                vipActivity.needsVerify = true
            }
            PayUtils.LaunchResult.COMPLETED -> {
                vipActivity.pendingPayment = pendingVipPayment
                vipActivity.showPaymentStatus("processing")
                vipActivity.verifyPendingPayment()
            }
            PayUtils.LaunchResult.FAILED -> ToastUtil.errorToast(R.string.pay_error)
        }
    }

    /**
     * first is the share QR bitmap, second the ShareActivity and third the share data.
     */
    private fun invoke1(p0: Any?) {
        val binding = p0 as ActShareBinding
        val bitmap = first as Bitmap
        binding.imgShareCode.setImageBitmap(bitmap)

        val shareInfo = third as ShareInfoBean
        val shareActivity = second as ShareActivity
        binding.txtCode.text =
            shareActivity.getString(R.string.share_code, shareInfo.shareCode)
        binding.txtCode1.text = shareInfo.desc
        binding.txtCode2.text = shareInfo.siteUrl.toString()
        binding.btnSave.setDebounceClick(onClick = ShareClickHandler(shareActivity, 5)::invoke)
        binding.btnCopy.setDebounceClick(onClick = MineClickHandler(shareInfo, 6))
    }

    private fun invoke2(p0: Any?) {
        val user = second as UserInfo
        // A user who is already subscribed gets no dialog, so the tap does nothing.
        if (user.subscribeStatus) return

        val binding = third as ActivityUpBinding
        val upActivity = first as UpActivity
        val dialog = SubScribeDialog(user, MineDialogAction(2, upActivity, binding))
        dialog.show(upActivity.supportFragmentManager, "dialog")
    }
}
