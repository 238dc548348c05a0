package androidx.media3.exoplayer.drm

import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.entity.PaymentItem
import com.media.blued_app.ui.mine.WalletActivity

/**
 * Posted once the wallet's payment list has its items (kind 3): checks the method at [index] and
 * makes it the selected one, as a tap on that row does.
 */
class b_2(
    private val activity: WalletActivity,
    private val index: Int,
    private val payments: List<*>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        activity.binding.rvPayments.bindingAdapter.setChecked(index, true)
        activity.selectedItem = payments[index] as PaymentItem
    }
}
