package com.media.common.base.loading

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.media.common.base.databinding.LayoutLoadingBinding

/**
 * Shows one loading indicator for a screen at a time: inline, as layout_loading laid over the
 * activity's content, or as a dialog holding layout_loading. A null activity shows nothing.
 */
class LoadingController(private val activity: Activity?) {

    private var inlineBinding: LayoutLoadingBinding? = null
    private var dialog: Dialog? = null
    private var dialogBinding: LayoutLoadingBinding? = null

    fun showInline(message: String?) {
        val activity = activity ?: return
        dismissDialog()
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val binding = inlineBinding ?: LayoutLoadingBinding.inflate(activity.layoutInflater).also { inlineBinding = it }
        bindMessage(binding, message)
        // The loading layer goes on top of the content once, and later calls only change its text.
        if (binding.root.parent == null) {
            content.addView(binding.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun showDialog(message: String?) {
        val activity = activity ?: return
        if (activity.isFinishing) return
        removeInline()
        val current = dialog
        val currentBinding = dialogBinding
        if (current != null && currentBinding != null) {
            bindMessage(currentBinding, message)
            if (!current.isShowing) current.show()
            return
        }
        val binding = LayoutLoadingBinding.inflate(activity.layoutInflater)
        dialogBinding = binding
        bindMessage(binding, message)
        dialog = Dialog(activity).apply {
            setContentView(binding.root)
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        removeInline()
        dismissDialog()
    }

    private fun bindMessage(binding: LayoutLoadingBinding, message: String?) {
        binding.txtMessage.text = message
        binding.txtMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun removeInline() {
        inlineBinding?.root?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    private fun dismissDialog() {
        dialog?.let { if (it.isShowing) it.dismiss() }
    }
}
