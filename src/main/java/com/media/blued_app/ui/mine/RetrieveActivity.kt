/*
 * Recovers an account from a QR code. The screen shows the email from GlobalData's system info
 * with a copy action, and a tap on the credential view goes to RetrieveActionHandler. A code
 * arrives either as text, handled by parseQrCode, or as an image path, which parsePhoto
 * downsamples and decodes into text before sending it on. Both paths post a "code" parameter to
 * "user/findQrcode" and turn each response body into a Token with AesResponseBodyConverter. They
 * return a cold Flow that does nothing until it is collected.
 */
package com.media.blued_app.ui.mine

import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import com.amazonaws.regions.a_2
import com.google.zxing.InvertedLuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.king.camera.scan.util.LogUtils
import com.king.zxing.DecodeFormatManager
import com.king.zxing.util.CodeUtils
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActRetrieveBinding
import com.media.blued_app.entity.Token
import com.media.blued_app.ext.copyToClipboard
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.net.ApiException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RetrieveActivity : BaseActivity<ActRetrieveBinding>() {
    /**
     * This is a property initializer so that it is registered during construction, because the
     * Activity Result API requires registration before the activity starts; results go to
     * RetrieveScanCallback.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),RetrieveScanCallback(this))

    override fun initView() {
        setTitle("账户找回")

        // The email is null when no system info is loaded, and the copy click then does nothing.
        val email = GlobalData.getSystemInfo()?.email
        binding.txtEmail.text = email

        binding.txtCopy.setDefaultDebounceClick { email?.copyToClipboard() }

        // The choice of a saved credential image or the scanner; their results come back through
        // RetrieveActionHandler.
        setDefaultDebounceClick(binding.txtCertificate, RetrieveActionHandler(this, 1))
    }

    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class)
    fun parsePhoto(path: String): Flow<Token> = flow {
        val bmMaxWidth = 480f
        val bmMaxHeight = 640f
        val hints = DecodeFormatManager.ALL_HINTS
        val options = BitmapFactory.Options()
        // The first pass reads only the dimensions and allocates no pixels, so the sample size can
        // be chosen before the real decode.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val w = options.outWidth.toFloat()
        val h = options.outHeight.toFloat()
        // Integer division gives the factors: a 1440x2560 image yields be1 = 3 and be2 = 4, so
        // inSampleSize becomes 4.
        val be1 = if (w > bmMaxWidth) (w / bmMaxWidth).toInt() else 1
        val be2 = if (h > bmMaxHeight) (h / bmMaxHeight).toInt() else 1

        // The guard keeps the sample size at 1 or more.
        options.inSampleSize = maxOf(be1, be2).let { if (it <= 0) 1 else it }
        options.inJustDecodeBounds = false
        // An unreadable file fails the flow here, before any decoding.
        val bitmap = BitmapFactory.decodeFile(path, options) ?: throw ApiException(-1,"二维码解析失败")

        val w2 = bitmap.width
        val h2 = bitmap.height
        // Pixels are copied row by row with a stride equal to the width, the ARGB int layout
        // RGBLuminanceSource reads.
        val pixels = IntArray((w2 * h2))
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(w2, h2, pixels)
        val reader = MultiFormatReader()
        var result: Result? = null
        try {
            reader.setHints(hints)
            result = CodeUtils.parseCodeResult(source, hints)
            // Retry on the inverted image when the plain one yields nothing
            if (result == null) {
                result = CodeUtils.parseCodeResult(InvertedLuminanceSource(source), hints)
            }
        } catch (e: Exception) {
            LogUtils.w(e.message)
        } finally {
            reader.reset()
        }
        val uid = result?.text ?: throw ApiException(-1,"二维码解析失败")
        emit(uid)
    }.flatMapConcat { uid ->
        val params = HashMap<String, Any>()
        params["code"] = uid
        // flatMapConcat starts the request only after the decoded text is emitted, so a failed
        // decode never sends anything.
        a_2.t(params, "user/findQrcode").map { body ->
            AesResponseBodyConverter<Token>(a_2.g(Token::class.java, Configs.getGson()), typeOf<Token>().javaType).convert(body) as Token
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun parseQrCode(code: String): Flow<Token> {
        val params = HashMap<String, Any>()
        params["code"] = code
        // This is the same request and conversion as the second stage of parsePhoto, for a code
        // that is already text.
        return a_2.t(params, "user/findQrcode").map { body ->
            AesResponseBodyConverter<Token>(a_2.g(Token::class.java, Configs.getGson()), typeOf<Token>().javaType).convert(body) as Token
        }
    }
}
