package androidx.camera.camera2.internal

import com.media.common.base.util.ToastUtil

/**
 * Posted to the main thread by RequestParamInterceptor when the device login that renews an
 * expired token (errorCode 2002) fails: tells the user that the request could not go through.
 */
class NetworkErrorToast : Runnable {
    override fun run() {
        ToastUtil.toast("网络异常，请稍后重试")
    }
}
