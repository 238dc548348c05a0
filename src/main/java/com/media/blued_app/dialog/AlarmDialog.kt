/*
 * Offers a bottom sheet with a list of six episode labels, and passes the label at
 * selectedPosition to the listener when the button is tapped. The list rows are set up by
 * BottomSheetSetupAction, which gets this dialog. onStart stretches the sheet to full screen
 * height and opens it expanded.
 */
package com.media.blued_app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.blued_app.databinding.DialogReadAlarmBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import net.bqmwdlcu.kkmhukqm.R

class AlarmDialog(context: Context, val listener: (item: String) -> Unit) : BottomSheetDialog(context, R.style.BottomSheetDialog) {
    lateinit var binding: DialogReadAlarmBinding
    var selectedPosition = DEFAULT_POSITION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReadAlarmBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Each onCreate starts from the first label, whatever was chosen before.
        selectedPosition = 0
        binding.outsideView.setDefaultDebounceClick {
            dismiss()
        }
        binding.ivDismiss.setDefaultDebounceClick {
            dismiss()
        }
        binding.btn.setDefaultDebounceClick {
            // alarmItems has six entries, so selectedPosition must stay within 0 to 5 or this
            // lookup throws.
            listener.invoke(alarmItems[selectedPosition])
            dismiss()
        }
        // Rows of item_alarm: a tap selects one, the button reports it.
        binding.rv.linear().setup(BottomSheetSetupAction(this, 0)).models = alarmItems
    }

    override fun onStart() {
        super.onStart()
        // Returns without resizing when the window or the sheet view is absent.
        val bottomSheet = window?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = bottomSheet.context.resources.displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    val alarmItems by lazy {
        // Built once on first access: labels numbered 1 to 6 from the zero-based index.
        List(6) { "第${it + 1}集" }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
