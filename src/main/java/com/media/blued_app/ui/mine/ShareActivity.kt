/*
 * Shows the share-invite screen. It sends a tracking request with object_type share, then loads
 * share info from user/shareInfo and passes the decoded ShareInfoBean to ShareClickHandler. Both
 * requests go through the same decode step, where AesResponseBodyConverter with a Gson adapter
 * turns the raw ResponseBody into the target type. Tapping any of the three style images snapshots
 * layoutShare and saves it to the gallery. The title bar's right button opens ShareRecordActivity.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.media.blued_app.ui.mine

import android.content.Context
import android.content.Intent
import androidx.core.view.drawToBitmap
import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.ActShareBinding
import com.media.blued_app.entity.ShareInfoBean
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import com.media.common.base.ext.saveToGallery
import com.media.common.base.util.ToastUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.map
import net.bqmwdlcu.kkmhukqm.R
import okhttp3.ResponseBody

class ShareActivity : BaseActivity<ActShareBinding>() {

    /**
     * Clicks are wired first, then the tracking request is sent, and last initData reaches retry
     * to load the share info.
     */
    override fun initView() {
        setTitleText("分享邀请")
        titleBarBinding?.titleRight?.apply {
            setText(R.string.share_record)
            setDefaultDebounceClick {
                startActivity(Intent(this@ShareActivity, ShareRecordActivity::class.java))
            }
        }
        requireBinding().apply {
            // All three style images save the same layoutShare view, so which image is tapped does
            // not change the saved picture.
            imgStyle2.setDefaultDebounceClick {
                saveShareImage()
            }
            imgStyle3.setDefaultDebounceClick {
                saveShareImage()
            }
            imgStyle4.setDefaultDebounceClick {
                saveShareImage()
            }
        }
        val params = HashMap<String, Any>()
        // parameters without a value are not sent
        for ((key, value) in arrayOf<Pair<String, Any?>>("object_type" to "share")) {
            if (value != null) {
                params[key] = value
            }
        }
        a_2.t(params, "system/track")
            .map { body ->
                val adapter = a_2.g(Any::class.java, Configs.getGson())
                // The target type is Any, so the body is only decoded before it goes to
                // CacheAdapterLambda(21). The cast throws ClassCastException if the upstream emits
                // anything but a ResponseBody.
                AesResponseBodyConverter<Any>(adapter, typeOf<Any>().javaType).convert(body as ResponseBody) as Any
            }
            .lifecycle(this, CacheAdapterLambda(21)::invoke)
        initData()
    }

    private fun initData() {
        retry()
    }

    companion object {
        const val DEFAULT_TYPE = 0

        fun start(context: Context) {
            val intent = Intent(context, ShareActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Each call builds a new request with empty params and decodes the body as a ShareInfoBean
     * before the handler receives it.
     */
    override fun retry() {
        a_2.t(HashMap<String, Any>(), "user/shareInfo")
            .map { body ->
                val adapter = a_2.g(ShareInfoBean::class.java, Configs.getGson())
                AesResponseBodyConverter<ShareInfoBean>(adapter, typeOf<ShareInfoBean>().javaType)
                    .convert(body as ResponseBody) as ShareInfoBean
            }
            // The QR image, code, description, site and the Save and Copy buttons, on each successful retry.
            .lifecycle(this, ShareClickHandler(this, 0))
    }

    fun saveShareImage() {
        // The file is named by the current time to the second, so two saves in the same second get
        // the same name.
        val filename = "share_" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()) + ".jpg"
        // drawToBitmap throws IllegalStateException if layoutShare is not yet laid out. A null uri
        // from saveToGallery selects the failure toast.
        val uri = requireBinding().layoutShare.drawToBitmap().saveToGallery(this, filename)
        if (uri != null) {
            ToastUtil.successToast(R.string.save_success)
        } else {
            ToastUtil.errorToast(R.string.save_fail)
        }
    }
}
