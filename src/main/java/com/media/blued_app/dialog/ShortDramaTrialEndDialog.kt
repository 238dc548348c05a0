/*
 * Shows a trial-end prompt in coin or VIP mode, chosen by the is_coin argument; newInstance always
 * builds coin mode, and each of three buttons gets a debounced handler built from this dialog and
 * an index.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.media.blued_app.databinding.DialogShortDramaTrialEndBinding
import com.media.blued_app.ext.setDefaultDebounceClick

import net.media.app.R

class ShortDramaTrialEndDialog : DialogFragment(R.layout.dialog_short_drama_trial_end) {
    var onConfirm: (() -> Unit)? = null

    companion object {
        fun newInstance(price: String?, balance: String?): ShortDramaTrialEndDialog {
            val dialog = ShortDramaTrialEndDialog()
            val args = bundleOf(
                "is_coin" to true,
                "price" to price,
                "balance" to balance
            )
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built so the style applies.
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Width is 80% of the screen width; height wraps the content.
            val width = (resources.displayMetrics.widthPixels * 0.8f).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // A missing key reads as false, so arguments without is_coin give VIP mode.
        val isCoin = args.getBoolean("is_coin")
        val binding = DialogShortDramaTrialEndBinding.bind(view)

        // Coin mode shows close and balance and hides cancel; VIP mode is the reverse.
        binding.imgClose.isVisible = isCoin
        binding.txtBalance.isVisible = isCoin
        binding.btnCancel.isVisible = !isCoin

        if (isCoin) {
            // A null price becomes empty, so the button then shows just the unit.
            val price = args.getString("price").orEmpty()
            binding.imgIcon.setImageResource(R.drawable.icon_short_drama_trial_coin)
            binding.txtDesc.text = "支持原创，支持作者！"
            binding.txtBalance.text = "当前金币余额：" + args.getString("balance").orEmpty()
            val priceCoin = "${price}金币"
            binding.btnConfirm.text = SpannableString("支付${priceCoin}解锁完整版").apply {
                // The span starts after the two-character prefix and covers the price plus its
                // unit, so price 30 colours from index 2 up to 6, end exclusive.
                setSpan(ForegroundColorSpan("#FEEC60".toColorInt()), 2, priceCoin.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            binding.imgIcon.setImageResource(R.drawable.icon_short_drama_trial_vip)
            binding.txtDesc.text = "本视频完整版仅限VIP浏览，\n升级会员后可享受更多特权。"
            binding.btnConfirm.text = "开通VIP永久观看"
        }

        binding.imgClose.setDefaultDebounceClick(ShortDramaTrialEndDialogClickLambda(this, 0))
        binding.btnCancel.setDefaultDebounceClick(ShortDramaTrialEndDialogClickLambda(this, 1))
        binding.btnConfirm.setDefaultDebounceClick(ShortDramaTrialEndDialogClickLambda(this, 2))

        // Outside taps no longer close the dialog; the back key is not affected by this call.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
