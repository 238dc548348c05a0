/*
 * Stores user info in MMKV as a Parcelable under the fixed key userInfo. The property argument is
 * ignored, so every delegate using that MMKV instance shares one stored value.
 */
package com.media.blued_app

import com.media.blued_app.entity.UserInfo
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 用户信息属性
 */
class UserInfoDelegate(private val mmkv: MMKV) : ReadWriteProperty<Any?, UserInfo?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): UserInfo? =
        mmkv.decodeParcelable("userInfo", UserInfo::class.java)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: UserInfo?) {
        mmkv.encode("userInfo", value)
    }

}
