/*
 * Shows short, long, centered, success and error toasts through Toasty, always using the
 * application context from Utils.getApp(), so callers need no Activity. Plain messages use
 * Toasty.normal. Success and error messages use Toasty.custom with a check or clear icon, a tint
 * color and the default text color.
 */
package com.media.common.base.util

import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.Utils
import es.dmoral.toasty.Toasty
import net.media.app.R

object ToastUtil {
    /** 正常信息  */
    fun toast(resId: Int) {
        Toasty.normal(Utils.getApp(), Utils.getApp().getString(resId),
            Toast.LENGTH_SHORT).show()
    }

    /** 正常信息  */
    fun toast(info: String) {
        Toasty.normal(Utils.getApp(), info,
            Toast.LENGTH_SHORT).show()
    }

    /** 正常信息  */
    fun show(message: String?) {
        // Unlike toast(String), this accepts a null message and passes it to Toasty as is.
        Toasty.normal(Utils.getApp(), message,
            Toast.LENGTH_SHORT).show()
    }

    /** 正常信息（字符串资源）  */
    fun showRes(resId: Int) {
        // This delegates to toast(Int), so the two behave the same.
        toast(resId)
    }

    /** 长时显示的信息  */
    fun longToast(message: String?) {
        Toasty.normal(Utils.getApp(), message,
            Toast.LENGTH_LONG).show()
    }

    /**
     * 居中显示的长时Toast
     * Centered long Toast
     */
    fun centeredLongToast(message: String) {
        val toast = Toasty.normal(Utils.getApp(), message,
            Toast.LENGTH_LONG)
        // Centers the toast window on screen; the text inside it is centered separately below.
        toast.setGravity(Gravity.CENTER, 0, 0)
        // The view and its android.R.id.message child are both null-checked, and if either is
        // missing only the window gravity applies.
        val view = toast.getView()
        if (view != null) {
            val messageTextView = view.findViewById<TextView>(android.R.id.message)
            if (messageTextView != null) {
                messageTextView.setGravity(Gravity.CENTER)
            }
        }
        // show comes last so that both gravity settings are in place before the toast appears.
        toast.show()
    }

    /** 正确  */
    fun successToast(resId: Int) {
        // Builds a success toast with the check icon, a successColor tint and defaultTextColor
        // text, all looked up from the application on each call.
        Toasty.custom(Utils.getApp(),
            Utils.getApp().getString(resId),
            AppCompatResources.getDrawable(Utils.getApp(), R.drawable.ic_check_white_24dp),
            Utils.getApp().getColor(R.color.successColor),
            Utils.getApp().getColor(R.color.defaultTextColor),
            Toast.LENGTH_SHORT, true, true).show()
    }

    /** 正确  */
    fun successToast(message: String?) {
        Toasty.custom(Utils.getApp(),
            message,
            AppCompatResources.getDrawable(Utils.getApp(), R.drawable.ic_check_white_24dp),
            Utils.getApp().getColor(R.color.successColor),
            Utils.getApp().getColor(R.color.defaultTextColor),
            Toast.LENGTH_SHORT, true, true).show()
    }

    /** 错误  */
    fun errorToast(resId: Int) {
        // Same layout as the success toast, but with the clear icon and an errorColor tint.
        Toasty.custom(Utils.getApp(),
            Utils.getApp().getString(resId),
            AppCompatResources.getDrawable(Utils.getApp(), R.drawable.ic_clear_white_24dp),
            Utils.getApp().getColor(R.color.errorColor),
            Utils.getApp().getColor(R.color.defaultTextColor),
            Toast.LENGTH_SHORT, true, true).show()
    }

    /** 错误  */
    fun errorToast(message: String?) {
        Toasty.custom(Utils.getApp(),
            message,
            AppCompatResources.getDrawable(Utils.getApp(), R.drawable.ic_clear_white_24dp),
            Utils.getApp().getColor(R.color.errorColor),
            Utils.getApp().getColor(R.color.defaultTextColor),
            Toast.LENGTH_SHORT, true, true).show()
    }
}
