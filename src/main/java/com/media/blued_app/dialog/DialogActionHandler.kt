package com.media.blued_app.dialog

import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.databinding.DialogAvatarListBinding
import com.media.blued_app.entity.AvatarItem
import com.media.blued_app.notice.TipsAction

// Button clicks of dialogs: 1 submits the avatar picked in an AvatarDialogFragment (first is its
// binding, second the dialog), 2 opens the ad of a BaseDialog (first is its TipsAction or null).
internal class DialogActionHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> {
                val binding = first as DialogAvatarListBinding
                val dialog = second as AvatarDialogFragment
                // Without a checked avatar nothing is sent and the dialog stays open.
                val item = binding.listAvatar.bindingAdapter.getCheckedModels<AvatarItem>().firstOrNull() ?: return
                dialog.listener.invoke(item)
                dialog.dismiss()
            }
            else -> (first as TipsAction?)?.invoke(view.context)
        }
    }
}
