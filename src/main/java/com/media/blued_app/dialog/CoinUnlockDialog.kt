/*
 * Asks the user to confirm spending coins to unlock content, showing the price and the current
 * balance. Both values arrive as strings in the arguments set by newInstance, so they survive
 * recreation. onViewCreated builds the texts from them and wires the cancel and confirm buttons.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.media.blued_app.ext.setDefaultDebounceClick
import net.bqmwdlcu.kkmhukqm.R

/**
 * 金币支付解锁对话框
 * 与 BaseDialog 同级继承 DialogFragment
 */
class CoinUnlockDialog : DialogFragment(R.layout.dialog_coin_unlock) {

    var confirmAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val metrics = resources.displayMetrics
            // 88% of the screen width, e.g. 1080px gives 950px; the height wraps the content.
            setLayout(
                (metrics.widthPixels * 0.88f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the dialog was built without arguments; a missing key shows
        // as an empty string.
        val price = requireArguments().getString("price") ?: ""
        val balance = requireArguments().getString("balance") ?: ""

        view.findViewById<TextView>(R.id.tv_coin_unlock_title).text =
            SpannableString("${price}金币解锁完整内容").apply {
                // Only the price with its 金币 suffix is coloured: price "30" gives a span over
                // characters 0 to 4 of the title.
                setSpan(ForegroundColorSpan(requireContext().getColor(R.color.colorAccent2)), 0, "${price}金币".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        view.findViewById<TextView>(R.id.tv_coin_unlock_balance).text =
            "${balance}金币"
        view.findViewById<TextView>(R.id.btn_coin_unlock_confirm).text =
            "确认扣除${price}金币"

        view.findViewById<View>(R.id.btn_coin_unlock_cancel)
            .setDefaultDebounceClick(DialogActionLambda(this, 2))

        view.findViewById<View>(R.id.btn_coin_unlock_confirm)
            .setOnClickListener(DialogClickHandler(this, 0))

        // Tapping outside cancels; back-key cancellation keeps the default.
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
        fun newInstance(price: String, balance: String): CoinUnlockDialog {
            return CoinUnlockDialog().apply {
                arguments = bundleOf("price" to price, "balance" to balance)
            }
        }
    }
}
