package com.media.blued_app.dialog

import com.media.blued_app.databinding.DialogSelectTagBinding

class SelectTagsDialogFragment(
    val tagList: List<Any?>,
    val multiSelect: Boolean,
    val onSelected: ((Any?) -> Unit)?
) : EngineBottomSheetDialog<DialogSelectTagBinding>() {
    override fun setupView() {
        // Passes three fifths of the screen height to behavior!!.peekHeight, so 2400 px gives 1440.
        behavior!!.peekHeight = resources.displayMetrics.heightPixels * 3 / 5
        SelectTagsBindingAction(this, 0)(binding)
    }
}
