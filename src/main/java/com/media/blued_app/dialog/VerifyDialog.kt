/*
 * Shows a captcha image, sends the typed answer together with the captcha key, and reports the
 * outcome. On view creation, and on each tap of the change button, it fetches a new captcha and
 * stores it in the shared captcha field. Submit does nothing until a captcha has loaded. The
 * cancelable flag picks the request: "system/info" passes the converted SystemInfo to onResult,
 * and "system/unlock" passes null. Any failure only shows its message as a toast and leaves the
 * dialog open.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.amazonaws.regions.a_2
import com.media.blued_app.bean.Captcha
import com.media.blued_app.databinding.DialogVerifyBinding
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.bqmwdlcu.kkmhukqm.R
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * cancelable selects which endpoint submit calls; it does not make the dialog dismissable, since
 * onStart blocks cancelling in both cases.
 */
class VerifyDialog(
    val cancelable: Boolean,
    val onResult: (SystemInfo?) -> Unit
) : DialogFragment(R.layout.dialog_verify) {

    /**
     * Null until the first fetch succeeds; each refetch overwrites it, so submit always sends the
     * key of the image last shown.
     */
    var captcha: Captcha? = null

    /**
     * 62 characters (10 digits and 26 letters in each case); fetchV draws each of its 32 key
     * characters from this list.
     */
    val captchaChars = arrayListOf<Char>().apply {
        "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM".forEach(::add)
    }

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: DialogVerifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme changes.
        setStyle(0, R.style.Dialog_Certificate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps are ignored, so only ivDismiss or a successful submit
        // closes the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // The width is 80% of the screen; a 1080 px screen gives 864 px, and the height wraps the
        // content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Requests a new captcha image for a random 32-character key and shows it
    @OptIn(ExperimentalStdlibApi::class)
    private fun fetchV() {
        lifecycleScope.launch {
            val key = hashMapOf<String, Any>(
                "key" to buildString { repeat(32) { append(captchaChars.random()) } }
            )
            // Each response body is converted to Captcha; a request or conversion error goes to
            // catch, which toasts the message if there is one and keeps the previous captcha.
            a_2.t(key, "system/captcha")
                .map { body ->
                    AesResponseBodyConverter<Captcha>(
                        a_2.g(Captcha::class.java, Configs.getGson()),
                        typeOf<Captcha>().javaType
                    ).convert(body) as Captcha
                }
                .catch { e -> e.message?.let { message -> ToastUtil.errorToast(message) } }
                .collect { result ->
                    captcha = result
                    // The value is a PNG data URI; removing its prefix leaves base64 text, which
                    // is decoded to image bytes.
                    binding.iv.loadImage(
                        Base64.decode(
                            result.value.replace("data:image/png;base64,", ""),
                            Base64.DEFAULT
                        )
                    )
                }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every time the view is created, a fresh captcha is requested.
        fetchV()
        binding.run {
            ivDismiss.setDefaultDebounceClick { dismiss() }
            btnChange.setDefaultDebounceClick { fetchV() }
            sumbit.setDefaultDebounceClick {
                if (cancelable) {
                    captcha?.let {
                        val data = HashMap<String, Any>()
                        // Pairs with a null value are skipped; the typed text is never null but
                        // may be empty.
                        arrayOf("key" to it.key, "value" to ed.text.toString())
                            .forEach { (name, value) -> if (value != null) data[name] = value }
                        lifecycleScope.launch {
                            // A single placeholder emission makes flatMapConcat run the request
                            // once inside this flow, so the catch below also covers its errors.
                            flow { emit("") }
                                .flatMapConcat {
                                    a_2.t(data, "system/info").map { body ->
                                        AesResponseBodyConverter<SystemInfo>(
                                            a_2.g(SystemInfo::class.java, Configs.getGson()),
                                            typeOf<SystemInfo>().javaType
                                        ).convert(body) as SystemInfo
                                    }
                                }
                                .catch { e -> e.message?.let { message -> ToastUtil.errorToast(message) } }
                                .collect { info ->
                                    dismiss()
                                    // The dialog is dismissed before the result is handed on.
                                    onResult(info)
                                }
                        }
                    }
                } else {
                    captcha?.let {
                        lifecycleScope.launch {
                            // The request runs inside the flow builder, so its errors reach the
                            // catch below.
                            flow<Any> {
                                val data = HashMap<String, Any>()
                                arrayOf("key" to it.key, "value" to ed.text.toString())
                                    .forEach { (name, value) -> if (value != null) data[name] = value }
                                a_2.t(data, "system/unlock")
                                    .map { body ->
                                        AesResponseBodyConverter<Any>(
                                            a_2.g(Any::class.java, Configs.getGson()),
                                            typeOf<Any>().javaType
                                        ).convert(body) as Any
                                    }
                                    .collect()
                                // This emits only after every response has converted without
                                // throwing, so the toast below means the unlock succeeded.
                                emit(Unit)
                            }
                                .catch { e -> e.message?.let { message -> ToastUtil.errorToast(message) } }
                                .collect {
                                    dismiss()
                                    onResult(null)
                                    ToastUtil.successToast("\u89e3\u9501\u6210\u529f")
                                }
                        }
                    }
                }
            }
        }
    }
}
