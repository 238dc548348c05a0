/*
 * Stores the IM SDK startup parameters in MMKV-backed properties and exposes them read-only, with
 * nulls turned into empty strings. save copies every usable field of an ImBaseInfo, while
 * saveSdkConfig copies only the connection config and leaves the user id, token and avatar as they
 * were. clear wipes all eight values, and clearSessionOnly keeps the client id, secret, app key
 * and host domain.
 */
package com.media.blued_app.im

import com.media.blued_app.entity.ImBaseInfo
import com.media.common.base.util.long
import com.media.common.base.util.mmkv
import com.media.common.base.util.string

/** IM SDK 初始化基础参数缓存 */
object ImPreferences {
    /**
     * Unlike the string fields, this delegate gets no explicit key, only the 0L default, and 0 is
     * also the value both clear methods write back.
     */
    private var storedImUserId by mmkv().long(0L)
    private var storedImToken by mmkv().string("im_sdk_user_token", "")
    private var storedWsUrl by mmkv().string("im_sdk_ws_url", "")
    private var storedClientId by mmkv().string("im_sdk_client_id", "")
    private var storedClientSecret by mmkv().string("im_sdk_client_secret", "")
    private var storedAppKey by mmkv().string("im_sdk_app_key", "")
    private var storedHostDomainUrl by mmkv().string("im_sdk_host_domain_url", "")
    private var storedAvatarUrl by mmkv().string("im_sdk_avatar_url", "")

    val imUserId: Long get() = storedImUserId
    /**
     * The public getters never return null, because a null read from storage becomes an empty
     * string.
     */
    val imToken: String get() = storedImToken.orEmpty()
    val wsUrl: String get() = storedWsUrl.orEmpty()
    val clientId: String get() = storedClientId.orEmpty()
    val clientSecret: String get() = storedClientSecret.orEmpty()
    val appKey: String get() = storedAppKey.orEmpty()
    val hostDomainUrl: String get() = storedHostDomainUrl.orEmpty()
    val avatarUrl: String get() = storedAvatarUrl.orEmpty()

    fun save(info: ImBaseInfo) {
        // A user id that is blank or not a valid Long, such as " 12a ", is ignored and the old
        // value is kept, while " 42 " is stored as 42.
        info.imUserId?.trim()?.takeIf { it.isNotEmpty() }?.toLongOrNull()?.let { storedImUserId = it }
        // A field is written only when it is still non-empty after trimming, so a partial
        // ImBaseInfo never erases values already stored.
        info.token?.trim()?.takeIf { it.isNotEmpty() }?.let { storedImToken = it }
        info.wsUrl?.trim()?.takeIf { it.isNotEmpty() }?.let { storedWsUrl = it }
        info.clientId?.trim()?.takeIf { it.isNotEmpty() }?.let { storedClientId = it }
        info.clientSecret?.trim()?.takeIf { it.isNotEmpty() }?.let { storedClientSecret = it }
        info.appKey?.trim()?.takeIf { it.isNotEmpty() }?.let { storedAppKey = it }
        info.hostDomainUrl?.trim()?.takeIf { it.isNotEmpty() }?.let { storedHostDomainUrl = it }
        info.avatarUrl?.trim()?.takeIf { it.isNotEmpty() }?.let { storedAvatarUrl = it }
    }

    fun saveSdkConfig(info: ImBaseInfo) {
        info.wsUrl?.trim()?.takeIf { it.isNotEmpty() }?.let { storedWsUrl = it }
        info.clientId?.trim()?.takeIf { it.isNotEmpty() }?.let { storedClientId = it }
        info.clientSecret?.trim()?.takeIf { it.isNotEmpty() }?.let { storedClientSecret = it }
        info.appKey?.trim()?.takeIf { it.isNotEmpty() }?.let { storedAppKey = it }
        info.hostDomainUrl?.trim()?.takeIf { it.isNotEmpty() }?.let { storedHostDomainUrl = it }
    }

    fun clear() {
        storedImUserId = 0L
        storedImToken = ""
        storedWsUrl = ""
        storedClientId = ""
        storedClientSecret = ""
        storedAppKey = ""
        storedHostDomainUrl = ""
        storedAvatarUrl = ""
    }

    /**
     * wsUrl is reset with the session here, even though saveSdkConfig treats it as SDK config.
     */
    fun clearSessionOnly() {
        storedImUserId = 0L
        storedImToken = ""
        storedWsUrl = ""
        storedAvatarUrl = ""
    }
}
