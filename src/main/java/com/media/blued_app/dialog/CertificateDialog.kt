/*
 * Shows the nickname, id and username from GlobalData's user info with a QR code of the account's
 * accountSlat value, and offers to save that code area as an image in the gallery. The view
 * binding is inflated in onCreateView and filled in onViewCreated. saveCertificate renders
 * R.id.layout_code to a bitmap, reports the outcome and closes the dialog.
 */
package com.media.blued_app.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.king.zxing.util.CodeUtils
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.DialogCertificationLayoutBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.ext.saveToGallery
import com.media.common.base.util.ToastUtil
import net.bqmwdlcu.kkmhukqm.R

class CertificateDialog : DialogFragment(R.layout.dialog_certification_layout) {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: DialogCertificationLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_Certificate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCertificationLayoutBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCancelable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val info = GlobalData.getUserInfo2()
        // With no user info the fields keep their layout text, but the save button is still wired.
        if (info != null) {
            binding.nickName.text = info.nickname
            binding.name.text = info.userId
            binding.invite.text = info.username
            // The instructions and the site URL are appended at 14dp (AbsoluteSizeSpan with dip
            // true), the URL also in white at alpha 0xb2, about 70%; a missing site URL appends an
            // empty string.
            binding.txtUrl.text = "使用方法\n".addSpan("请到设置—找回账号—账号凭证找回或者扫描凭证", listOf(AbsoluteSizeSpan(14, true))).addSpan(
                GlobalData.getSystemInfo()?.siteUrl ?: "",
                listOf(ColorSpan(Color.parseColor("#b2ffffff")), AbsoluteSizeSpan(14, true))
            )
            // The QR code is built only when accountSlat is non-null, as a 300dp square converted
            // to pixels, e.g. 900px at density 3.
            info.accountSlat?.let { info ->
                val bitmap = CodeUtils.createQRCode(info, SizeUtils.dp2px(300f))
                val codeView = view.findViewById<ImageView>(R.id.img_code)
                val urlView = view.findViewById<TextView>(R.id.txt_url)
                codeView.setImageBitmap(bitmap)
                urlView.text = GlobalData.getSystemInfo()?.siteUrl
            }
        }
        view.findViewById<View>(R.id.btn_save).setDefaultDebounceClick(DialogActionLambda(this, 1))
    }

    fun saveCertificate() {
        // requireView throws without a view, and drawToBitmap throws if the layout has not been
        // laid out yet.
        val bitmap = requireView().findViewById<View>(R.id.layout_code).drawToBitmap()
        val result = bitmap.saveToGallery(requireContext(), "Certificate.jpg")
        // A null result from saveToGallery means the save failed. The dialog closes in both cases.
        if (result == null) {
            ToastUtil.errorToast(R.string.save_fail)
        } else {
            ToastUtil.successToast(R.string.save_success)
        }
        dismiss()
    }
}
