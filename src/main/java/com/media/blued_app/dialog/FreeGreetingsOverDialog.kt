/*
 * Shows a full-screen dialog on a transparent background with a title, a description chosen by an
 * error code, a coin-priced unlock button, a VIP button for non-VIP users and a cancel button. The
 * message, code and unlockListener lambda are read lazily from arguments, so they must be set
 * before the view is created. The price is read from GlobalData. The unlock and VIP buttons both
 * call the same unlockListener and then dismiss; cancel only dismisses.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.ImSystemConfig
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.im.ImPrecheckErrorEvent
import com.media.blued_app.util.UserStateSync
import net.bqmwdlcu.kkmhukqm.R

class FreeGreetingsOverDialog : DialogFragment(R.layout.dialog_free_greetings_over) {

    interface UnlockListener {
        fun onUnlock()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null, empty or all-whitespace message falls back to the default title; otherwise the
        // message is shown trimmed.
        val finalTitle = title?.trim()?.takeIf { it.isNotEmpty() } ?: getString(R.string.free_greetings_over_title)
        // The description is chosen by the code, not by the message. A missing code reads as 0,
        // and a null or blank result uses the default text.
        val finalDesc = ImPrecheckErrorEvent.resolveDialogDesc(reasonCode.toInt())?.takeIf { it.isNotBlank() } ?: getString(R.string.free_greetings_over_desc)
        view.findViewById<TextView>(R.id.tv_title)?.text = finalTitle
        view.findViewById<TextView>(R.id.tv_desc)?.text = finalDesc
        view.findViewById<TextView>(R.id.btn_unlock_chat)?.apply {
            // coinPrice, which may be the fallback 30, is turned into a Double for formatCoinPrice
            // and placed into the button's format string.
            text = getString(R.string.free_greetings_unlock_chat, ImSystemConfig.formatCoinPrice(coinPrice.toDouble()))
            // The 1000 ms debounce ignores repeat taps within a second. dismissAllowingStateLoss
            // lets the dialog close even after its state is saved.
            setDebounceClick(1000L, onClick = {
                unlockListener?.invoke()
                dismissAllowingStateLoss()
            })
        }
        view.findViewById<View>(R.id.btn_open_vip)?.apply {
            // The click handler is attached only when the button is shown, so IM VIP users get
            // neither.
            isVisible = !UserStateSync.isImVip()
            if (isVisible) setDebounceClick(1000L, onClick = {
                unlockListener?.invoke()
                dismissAllowingStateLoss()
            })
        }
        view.findViewById<View>(R.id.btn_cancel)?.setDebounceClick(1000L, onClick = { dismissAllowingStateLoss() })
        // 设置对话框可取消性和点击外部关闭
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object

    private val title: String? by lazy { arguments?.getString("arg_error_message") }
    private val reasonCode: Number by lazy { arguments?.getInt("arg_error_code") ?: 0 }
    /**
     * The lambda travels in arguments as a Serializable. If it is absent or not a () -> Unit, the
     * safe cast gives null and the buttons only dismiss.
     */
    private val unlockListener: (() -> Unit)? by lazy { arguments?.getSerializable("unlockListener") as? (() -> Unit) }
    /**
     * Falls back to 30 when system info or its im section is missing.
     */
    private val coinPrice: Number by lazy { GlobalData.systemInfo?.im?.unlockPrice ?: 30 }
}
