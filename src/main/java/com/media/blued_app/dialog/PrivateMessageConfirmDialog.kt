/*
 * Confirm/cancel dialog fragment with a custom message, confirm label and confirm color. show()
 * checks the activity and fragment manager before building an instance, putting the texts and
 * color into arguments and the callback into a field. onViewCreated fills the view from those
 * lazily read arguments and wires both buttons, each of which closes the dialog.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.ext.showDialogSafely
import net.bqmwdlcu.kkmhukqm.R

class PrivateMessageConfirmDialog : DialogFragment(R.layout.dialog_private_message_confirm) {

    private val message by lazy { arguments?.getString("arg_message").orEmpty() }
    private val confirmText by lazy { arguments?.getString("arg_confirm_text").orEmpty() }
    /**
     * This is a color resource id, not a color value; onViewCreated resolves it with getColor, and
     * color_text_subtitle is used when the argument is absent.
     */
    private val confirmTextColor by lazy {
        arguments?.getInt(
            "arg_confirm_text_color",
            R.color.color_text_subtitle
        ) ?: R.color.color_text_subtitle
    }

    /**
     * Kept only on the instance, not in the arguments, so a fragment the system recreates has it
     * null and confirm then only dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
    }

    override fun onStart() {
        super.onStart()
        // The width is 80 percent of the screen: 1080 px gives 864.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_message)?.text = message
        view.findViewById<TextView>(R.id.btn_confirm)?.apply {
            text = confirmText
            setTextColor(requireContext().getColor(confirmTextColor))
        }
        view.findViewById<View>(R.id.btn_cancel)?.setDebounceClick(1000) {
            // dismissAllowingStateLoss lets the close go through even after the fragment manager
            // has saved state.
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_confirm)?.setDebounceClick(1000) {
            // The callback runs before the dismissal.
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            tag: String?,
            message: String,
            confirmText: String?,
            confirmTextColor: Int,
            onConfirm: (() -> Unit)?
        ) {
            // Showing is skipped when the activity is finishing or destroyed, or after state is
            // saved, when a commit would throw. It is also skipped when a fragment with this tag
            // already exists, which prevents duplicates.
            if (activity.isFinishing || activity.isDestroyed) return
            if (activity.supportFragmentManager.isStateSaved) return
            if (activity.supportFragmentManager.findFragmentByTag(tag) != null) return
            PrivateMessageConfirmDialog().apply {
                arguments = bundleOf(
                    "arg_message" to message,
                    "arg_confirm_text" to confirmText,
                    "arg_confirm_text_color" to confirmTextColor
                )
                this.onConfirm = onConfirm
            }.showDialogSafely(activity.supportFragmentManager, tag)
        }
    }
}
