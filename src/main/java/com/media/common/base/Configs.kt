/*
 * Shares one Gson that is built lazily on first use, a network flag read once from manifest
 * metadata, a cached version and a loading message.
 */
package com.media.common.base

import com.blankj.utilcode.util.MetaDataUtils
import com.google.gson.Gson

object Configs {

    private val gsonLazy = lazy { Gson() }
    fun getGson() = gsonLazy.value
    val gson: Gson
        /**
         * JvmName keeps this getter from clashing with getGson() on the JVM.
         */
        @JvmName("gsonValue") get() = gsonLazy.value

    // 是否走网络，取 AndroidManifest 中的 NETWORK_VERSION
    val isNetworkVersion: Boolean = ("true" == MetaDataUtils.getMetaDataInApp("NETWORK_VERSION"))

    var cachedVersion: Int = -1

    const val LOADING_MESSAGE = "数据加载中.."


}
