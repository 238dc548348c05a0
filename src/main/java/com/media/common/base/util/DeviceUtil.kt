package com.media.common.base.util

import android.annotation.SuppressLint
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.util.UUID

object DeviceUtil {

    private const val KEY_DEVICE_ID = "device_id"

    /**
     * The device's ANDROID_ID; where the device gives none, an id made once and kept in mmkv, so
     * the same device always logs in under the same id.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId2(): String? {
        val androidId = Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrBlank()) return androidId
        val stored = mmkv().decodeString(KEY_DEVICE_ID, null)
        if (!stored.isNullOrBlank()) return stored
        val created = UUID.randomUUID().toString().replace("-", "")
        mmkv().encode(KEY_DEVICE_ID, created)
        return created
    }
}
