@file:JvmName("StorageUtilsKt")

package com.media.common.base.util

import com.tencent.mmkv.MMKV

/**
 * Created on first use and reused afterwards. MMKV has to be initialized before the first call to
 * mmkv().
 */
val mmkvLazy = lazy { MMKV.defaultMMKV() }

/**
 * Every caller gets the same MMKV instance that mmkvLazy holds.
 */
fun mmkv(): MMKV {
    return mmkvLazy.value
}
