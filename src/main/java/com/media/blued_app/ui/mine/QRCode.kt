package com.media.blued_app.ui.mine

import android.graphics.Bitmap
import com.blankj.utilcode.util.SizeUtils
import com.king.zxing.util.CodeUtils

/**
 * QR images of the share page: the share link drawn as a QR code of the credential's size; no
 * link, no image.
 */
object QRCode {
    fun strToBitMap(content: String?): Bitmap? = content?.let { CodeUtils.createQRCode(it, SizeUtils.dp2px(300f)) }
}
