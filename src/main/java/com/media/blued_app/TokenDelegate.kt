/*
 * Stores the login token in MMKV as a Parcelable under the fixed key token. The property argument
 * is ignored, so every delegate using that MMKV instance shares one value.
 */
package com.media.blued_app

import com.media.blued_app.entity.Token
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 令牌相关属性
 */
class TokenDelegate(private val mmkv: MMKV) : ReadWriteProperty<Any?, Token?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Token? =
        mmkv.decodeParcelable("token", Token::class.java)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Token?) {
        mmkv.encode("token", value)
    }
}
