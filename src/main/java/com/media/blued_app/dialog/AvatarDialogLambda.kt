package com.media.blued_app.dialog

import androidx.datastore.core.BindingHandler
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.DialogAvatarListBinding
import com.media.blued_app.ext.setDefaultDebounceClick

// Callbacks of AvatarDialogFragment: 0 builds the view, any other value closes the dialog.
internal class AvatarDialogLambda(
    private val dialog: AvatarDialogFragment,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val binding = p1 as DialogAvatarListBinding
                // Passes three fifths of the screen height to behavior.peekHeight. Multiplying before the
                // integer division keeps precision: 2400 px gives 1440.
                dialog.behavior?.peekHeight = dialog.resources.displayMetrics.heightPixels * 3 / 5
                binding.btnSubmit.setDefaultDebounceClick(DialogActionHandler(1, binding, dialog))
                binding.imgClose.setDefaultDebounceClick(AvatarDialogLambda(dialog, 1))
                val rv = binding.listAvatar
                // Four columns, with the same spacing both ways.
                rv.grid(4).dividerSpace(SizeUtils.dp2px(12f), DividerOrientation.GRID).setup(BindingHandler(9)).models =
                    dialog.avatars
                return Unit
            }
            else -> {
                dialog.dismiss()
                return Unit
            }
        }
    }
}
