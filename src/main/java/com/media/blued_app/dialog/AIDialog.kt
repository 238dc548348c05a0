/*
 * Shows a bottom sheet that opens fully expanded to screen height. Each of its five tappable views
 * (cancel, close and three option entries) only dismisses the dialog, through a debounced click.
 */
package com.media.blued_app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.blued_app.databinding.DialogAiBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import net.bqmwdlcu.kkmhukqm.R

class AIDialog(context: Context) : BottomSheetDialog(context, 0) {

    lateinit var binding: DialogAiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.tvCancel.setDefaultDebounceClick {
            dismiss()
        }
        binding.aiClothing.setDefaultDebounceClick {
            dismiss()
        }
        binding.aiFace.setDefaultDebounceClick {
            dismiss()
        }
        binding.aiDraw.setDefaultDebounceClick {
            dismiss()
        }
        binding.close.setDefaultDebounceClick {
            dismiss()
        }
    }

    /**
     * The sheet view is looked up after super.onStart, when the window content exists. If it is
     * missing, the sizing is skipped.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet =
            window?.findViewById<View>(R.id.design_bottom_sheet)
                ?: return
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // A peek height equal to the screen height, together with STATE_EXPANDED, shows the sheet
        // fully open instead of half collapsed.
        behavior.peekHeight = bottomSheet.context.resources.displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
