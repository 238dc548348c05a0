package com.media.blued_app.dialog

import android.content.DialogInterface
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.databinding.DialogAvatarListBinding
import com.media.blued_app.ui.mine.MineInfoClickHandler

class AvatarDialogFragment(val data: MutableList<Int?>, val listener: MineInfoClickHandler):EngineBottomSheetDialog<DialogAvatarListBinding>() {
    override fun initView() {
        // Hands the avatar list and the click handler to the binding's own list setup.
        binding.setupAvatarList(data,listener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base onDismiss has finished.
        binding.listAvatar.bindingAdapter.checkedAll(false)
    }
}
