/*
 * A blocking progress dialog that cannot be cancelled and sits at 80% of screen width. It exposes
 * its progress bar and a setMessage hook so the caller can update it during an upload.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.media.app.R

class UploadDialog : DialogFragment(R.layout.uploading_dialog_layout) {

    /**
     * Both views stay null until onViewCreated, so calling setMessage before then does nothing.
     */
    var progressBar: ProgressBar? = null
    private var messageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off cancelable blocks back-press and outside-touch dismissal, so only code can
        // close the dialog.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById<ProgressBar>(R.id.progress)
        messageView = view.findViewById<TextView>(R.id.tv_msg)
        // 显示期间保持屏幕常亮
        view.keepScreenOn = true
    }

    fun setMessage(message: String?) {
        messageView?.text = message
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 在 Dialog 销毁时取消保持屏幕打开的状态
        view?.keepScreenOn = false
    }

}
