/*
 * A function object for the VIP purchase screen, with kind selecting the step. The else branch
 * binds the user's avatar and name, sets up a two-column rights grid and routes btnBuy to kind 0.
 * Kind 1 receives the VipInfoBean, selects the first plan, shows its rights and fills the banner
 * with every plan. Kind 0 is the buy tap: it checks in-flight and pending payment state first,
 * then opens a PaymentDialog for the selected plan. The selectedItem set in kind 1 is what kind 0
 * later buys.
 */
package com.media.blued_app.ui.mine

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.media.blued_app.ext.loadImage

class VipActivityLambda(
    val activity: VipActivity,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val it = p1 as android.view.View
                val type = com.media.blued_app.ui.mine.VipActivity.DEFAULT_VALUE
                // Order matters: the loaded flag, then a pending payment, then the selected plan.
                // Each of these returns before any dialog can open.
                if (activity.loaded) {
                    com.media.common.base.util.ToastUtil.toast(net.app.main.R.string.payment_status_processing)
                    return Unit
                }
                val pending = activity.pendingPayment
                if (pending != null) {
                    // A known pending payment shows its status instead of starting a new one.
                    activity.showPaymentStatus(if (pending.confirmed) "success" else "processing")
                    return Unit
                }
                val selectedItem = activity.selectedItem ?: return Unit
                // Null payments count as empty, which leads to the error toast.
                val payments = selectedItem.payments ?: emptyList()
                val index = com.media.blued_app.dialog.PaymentDialog.DEFAULT_INDEX
                // A dialog is offered only when at least one channel is alipay or wechat.
                if (payments.any { it.type == "alipay" || it.type == "wechat" }) {
                    val pair = activity.payDialog
                    // Keeping the dialog in payDialog means taps while it is showing do nothing,
                    // so dialogs never stack.
                    if (!(pair != null && pair.isShowing)) {
                        val dialog = com.media.blued_app.dialog.PaymentDialog(activity, payments, activity.paymentChannel, com.media.blued_app.ui.mine.MineActionCallback(0, activity, selectedItem))
                        activity.payDialog = dialog
                        dialog.show()
                        return Unit
                    }
                } else {
                    com.media.common.base.util.ToastUtil.errorToast(net.app.main.R.string.pay_error)
                }
            }
            1 -> {
                val it = p1 as com.media.blued_app.entity.VipInfoBean
                val type = com.media.blued_app.ui.mine.VipActivity.DEFAULT_VALUE
                // An empty group list leaves the selection, rights and banner unchanged.
                if (it.allGroup.isNotEmpty()) {
                    val adapter = it.allGroup
                    activity.selectedIndex = 0
                    activity.selectedItem = adapter[0]
                    // Index 0 was just set, so these rights belong to the first group.
                    // VipPageChangeListener gets the same list to follow later swipes.
                    val rights = adapter[activity.selectedIndex].rights
                    activity.binding.rv.models = rights
                    val binding = activity.binding
                    val index = com.media.blued_app.ui.mine.VipActivity.DEFAULT_VALUE
                    binding.banner.setAdapter(com.media.blued_app.adapter.GroupAdapterImp(activity, activity.lifecycleScope, it.allGroup))
                    binding.banner.addOnPageChangeListener(VipPageChangeListener(activity, adapter))
                    binding.banner.setBannerGalleryEffect(20, 20, 8, 0.9f)
                    // With auto loop off, pages change only when the user swipes.
                    binding.banner.isAutoLoop(false)
                    activity.updateUserInfoDisplay()
                }
            }
            else -> {
                val it = p1 as com.media.blued_app.databinding.ActivityVipBinding
                val type = com.media.blued_app.ui.mine.VipActivity.DEFAULT_VALUE
                // With no user info, the avatar and name are left as they are.
                val value = activity.lazyDelegate.value as com.media.blued_app.entity.UserInfo?
                if (value != null) {
                    it.ivAvatar.loadImage(value.headico, true)
                    it.txtName.text = value.nickname
                }
                val rcv = it.rv
                rcv.grid(2)
                rcv.setup { rv -> androidx.datastore.core.BindingHandler(28).invoke(this, rv) }
                com.media.blued_app.ext.setDefaultDebounceClick(it.btnBuy, VipActivityLambda(activity, 0)::invoke)
            }
        }
        return Unit
    }
}
