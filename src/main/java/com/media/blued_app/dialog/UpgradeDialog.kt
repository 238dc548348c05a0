/*
 * Shows upgrade notes in a scrollable text view at 80% of screen width, and the dialog cannot be
 * closed by back or an outside touch. The forced flag decides which of two buttons appears. The
 * main button reports through onConfirm and leaves the dialog open.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.media.blued_app.databinding.DialogUpgradeBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import net.media.app.R

class UpgradeDialog(val tips:String,val forced:Boolean,
    val onConfirm:()->Unit,val onCancel:()->Unit):DialogFragment(R.layout.dialog_upgrade) {
    private lateinit var binding: DialogUpgradeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_center)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogUpgradeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false);
        dialog?.setCanceledOnTouchOutside(false);
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding){
            // ScrollingMovementMethod lets the tip text scroll when it is longer than the view's
            // height.
            txtTips.movementMethod = ScrollingMovementMethod.getInstance()
            txtTips.text=tips
            // Exactly one of the two buttons shows: forced shows btnSave, otherwise btnCancel,
            // which calls onCancel before dismissing.
            btnCancel.isVisible=!forced
            btnSave.isVisible=forced
            btnCancel.setDefaultDebounceClick {
                onCancel()
                dismiss()
            }
            btnSave.setDefaultDebounceClick {
            }
            // onConfirm runs without a dismiss, so the dialog stays up until the caller closes it.
            btn.setDefaultDebounceClick {
                onConfirm()
            }
        }
    }
}
