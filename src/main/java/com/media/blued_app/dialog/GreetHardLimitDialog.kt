/*
 * Shows a full-screen dialog with a transparent window, a title, a hard-limit description and a
 * confirm button that only dismisses it. The title comes from the fragment arguments and the
 * description from ImPrecheckErrorEvent; each falls back to a string resource.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.im.ImPrecheckErrorEvent
import net.bqmwdlcu.kkmhukqm.R

/**
 * 打招呼硬限制提示弹窗。
 * 标题为空时回退到本地默认文案；描述为空白时回退到本地默认文案。
 */
class GreetHardLimitDialog : DialogFragment(R.layout.dialog_greet_hard_limit) {

    /**
     * Null when the fragment has no arguments or no string under ARG_TITLE; read once, on first
     * use in onViewCreated.
     */
    private val titleLazy by lazy {
        arguments?.getString(ARG_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
    }

    /**
     * Runs after the dialog exists, so its window can be sized to fill the screen and made
     * transparent.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title is trimmed before the empty check, so "   " falls back; the description is
        // only tested with ifBlank and is shown untrimmed.
        val title = titleLazy?.trim()?.takeIf { it.isNotEmpty() } ?: getString(R.string.greet_hard_limit_title)
        // `desc` 为空白时回退到本地默认文案
        val desc = ImPrecheckErrorEvent.resolveHardLimitTip().ifBlank { getString(R.string.greet_hard_limit_desc) }

        view.findViewById<TextView>(R.id.tv_title)?.text = title
        view.findViewById<TextView>(R.id.tv_desc)?.text = desc
        view.findViewById<View>(R.id.btn_confirm)?.setDebounceClick(1000L) {
            dismissAllowingStateLoss()
        }

        // The dialog can be closed with back or by touching outside, as well as with the button.
        this.isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
        private const val ARG_TITLE = "arg_error_message"
    }
}
