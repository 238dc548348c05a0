/*
 * Implements two callback interfaces in one class, forwarding each call to the captured value: a
 * login result goes to ImSdkInstaller with value as the login callback.
 */
package androidx.camera.camera2.internal.compat.workaround

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.media.blued_app.im.ImLoginCallback
import com.media.blued_app.im.ImSdkInstaller

// Serves two unrelated callback interfaces of the program; [value] is the captured object.
@Suppress("UNCHECKED_CAST")
class a_2(val value: Any?, val type: Int) : OSSProgressCallback<PutObjectRequest>, ImLoginCallback {

    override fun onComplete(success: Boolean) {
        ImSdkInstaller.notifyLoginResult(value as ImLoginCallback?, success)
    }

    /**
     * Upload progress goes to value as a two-argument function; type is never read, so value must
     * fit whichever callback is used.
     */
    override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        (value as (Long, Long) -> Any?).invoke(currentSize, totalSize)
    }
}
