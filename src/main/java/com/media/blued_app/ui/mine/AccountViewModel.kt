/*
 * Holds observable results for the account screen and caches the avatar list fetched from
 * "user/images". refreshAvatarRemote returns a cold flow that does nothing until collected. When
 * collected, it either emits the cached list or bridges the callback-style request into the flow
 * by suspending. It resumes once the response has been decoded by AesResponseBodyConverter and
 * stored in avatars.
 */
package com.media.blued_app.ui.mine

import androidx.lifecycle.MutableLiveData
import com.amazonaws.regions.a_2
import com.media.blued_app.entity.AvatarItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.ext.lifecycleLoadingDialogViewModel
import com.media.common.base.viewmodel.BaseViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody

class AccountViewModel : BaseViewModel() {
    val submitResult: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val updateResult: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val avatarResult: MutableLiveData<Any?> = MutableLiveData<Any?>()
    @JvmField
    val userNickName: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 获取网络头像列表
     * 成功后已经缓存
     */
    val avatars = ArrayList<AvatarItem>()

    /**
     * Each collection checks the cache again, so only collections made while it is still empty
     * trigger a request.
     */
    fun refreshAvatarRemote(): Flow<List<AvatarItem>> = flow {
        // If the server returns an empty list, the cache stays empty and the next collection
        // requests again.
        if (avatars.isNotEmpty()) {
            // The cache list itself is emitted, not a copy, so later clear or addAll calls change
            // what the collector holds.
            emit(avatars)
        } else {
            // Collection suspends here until the loading-dialog callback resumes it with the
            // converted list, or a request error resumes it exceptionally; cancelling the
            // collector cancels the wait.
            emit(suspendCancellableCoroutine<List<AvatarItem>> { continuation ->
                a_2.t(HashMap<String, Any>(), "user/images").map { body ->
                    AesResponseBodyConverter<List<AvatarItem>>(
                        a_2.h(AvatarItem::class.java, List::class.java, Configs.getGson()),
                        a_2.s(AvatarItem::class.java, List::class.java)
                    ).convert(body as ResponseBody) as MutableList<AvatarItem>
                }.catch { error ->
                    continuation.resumeWithException(error)
                }.lifecycleLoadingDialogViewModel(this@AccountViewModel) {
                    // Clearing first keeps only the latest response, so a second fetch cannot
                    // duplicate entries.
                    avatars.clear()
                    avatars.addAll(it as List<AvatarItem>)
                    // The list is resumed after it has been cached, so anything that runs after
                    // emit sees a filled cache.
                    continuation.resume(it as List<AvatarItem>)
                }
            })
        }
    }
}
