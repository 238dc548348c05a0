/*
 * Bottom sheet whose four controls each get a PushPostDialogClickHandler built with this dialog
 * and an integer code. onStart then stretches the sheet to the screen height and expands it.
 */
package com.media.blued_app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.blued_app.databinding.DialogPushPostBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import net.bqmwdlcu.kkmhukqm.R

/**
 * Full-height bottom sheet: an image post, a video post, or cancel.
 */
class PushPostDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog) {
    private lateinit var binding: DialogPushPostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPushPostBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Cancel and close both pass code 0, while image passes 1 and video passes 2.
        binding.tvCancel.setDefaultDebounceClick(PushPostDialogClickHandler(this, 0))
        binding.image.setDefaultDebounceClick(PushPostDialogClickHandler(this, 1))
        binding.video.setDefaultDebounceClick(PushPostDialogClickHandler(this, 2))
        binding.close.setDefaultDebounceClick(PushPostDialogClickHandler(this, 0))
    }

    override fun onStart() {
        super.onStart()
        // Without the design_bottom_sheet view, the sheet keeps its default size.
        val bottomSheet = window?.findViewById<android.view.View>(R.id.design_bottom_sheet) ?: return
        bottomSheet.layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet).apply {
            // A peek height equal to the screen height, together with STATE_EXPANDED, makes the
            // sheet open at full height rather than part way.
            peekHeight = bottomSheet.context.resources.displayMetrics.heightPixels
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
