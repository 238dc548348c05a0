/*
 * Shows a confirmation dialog at 80% of screen width over a transparent window background. The
 * confirm button runs the optional callback and then closes, while the close icon and cancel
 * button only close.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.media.blued_app.databinding.DialogShortDramaVipBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import net.media.app.R

class ShortDramaVipDialog : DialogFragment(R.layout.dialog_short_drama_vip) {

    /**
     * Held only in memory, so a dialog the framework recreates has it null, and confirm then just
     * dismisses.
     */
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Set in onStart because the window exists only once the dialog is created. For
            // example, a 1080 px wide screen gives an 864 px wide dialog.
            setLayout(
                (resources.displayMetrics.widthPixels * 0.8f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DialogShortDramaVipBinding.bind(view)
        binding.imgClose.setDefaultDebounceClick {
            dismiss()
        }
        binding.btnCancel.setDefaultDebounceClick {
            dismiss()
        }
        binding.btnConfirm.setDefaultDebounceClick {
            callback?.invoke()
            dismiss()
        }
    }
}
