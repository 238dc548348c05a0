/*
 * Hosts a list of avatars in a bottom sheet. The view setup is handed to AvatarDialogLambda, and
 * all checked rows are cleared on dismiss.
 */
package com.media.blued_app.dialog

import android.content.DialogInterface
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.databinding.DialogAvatarListBinding
import com.media.blued_app.entity.AvatarItem
import com.media.blued_app.ui.mine.MineInfoClickHandler

class AvatarDialogFragment(val avatars: List<AvatarItem>, val listener: MineInfoClickHandler):EngineBottomSheetDialog<DialogAvatarListBinding>() {
    override fun setupView() {
        AvatarDialogLambda(this, 0).invoke(binding)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Unchecks every row, so the next time the sheet opens it starts with nothing selected.
        binding.listAvatar.bindingAdapter.checkedAll(false)
    }
}
