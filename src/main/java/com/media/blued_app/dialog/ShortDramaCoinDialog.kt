/*
 * Shows a coin-unlock prompt whose price and balance texts come from fragment arguments packed by
 * newInstance, with a debounced handler on each of three buttons built from this dialog and an
 * index of 0, 1 or 2.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.media.blued_app.databinding.DialogShortDramaCoinBinding
import com.media.blued_app.ext.setDefaultDebounceClick

import net.media.app.R

class ShortDramaCoinDialog : DialogFragment(R.layout.dialog_short_drama_coin) {
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is created so the style takes effect.
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Width is 80% of the screen, so 1080 px gives 864; height wraps the content.
            val width = (resources.displayMetrics.widthPixels * 0.8f).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if no arguments were set, so create this dialog through newInstance.
        val args = requireArguments()
        val binding = DialogShortDramaCoinBinding.bind(view)

        // A missing or null balance leaves just the label.
        binding.txtBalance.text = "金币余额：" + (args.getString("balance") ?: "")
        binding.txtPrice.text = (args.getString("price") ?: "") + "金币解锁观看完整版！"

        binding.imgClose.setDefaultDebounceClick(ShortDramaCoinClickAction(this, 0))
        binding.btnCancel.setDefaultDebounceClick(ShortDramaCoinClickAction(this, 1))
        binding.btnConfirm.setDefaultDebounceClick(ShortDramaCoinClickAction(this, 2))
    }

    companion object {
        fun newInstance(price: String?, balance: String?): ShortDramaCoinDialog {
            return ShortDramaCoinDialog().apply {
                arguments = bundleOf("price" to price, "balance" to balance)
            }
        }
    }
}
