package com.media.blued_app.ui.posts.post

import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Converts every body from source through AesResponseBodyConverter into a FollowResultBean, one
 * result per body. It does nothing until collected, and a conversion exception ends the flow.
 */
class FollowUpFlow(private val source: Flow<ResponseBody>) :
    Flow<FollowResultBean> {

    override suspend fun collect(collector: FlowCollector<FollowResultBean>) {
        source.collect {
            val response =
                AesResponseBodyConverter<FollowResultBean>(
                    Configs.getGson().getAdapter(FollowResultBean::class.java),
                    typeOf<FollowResultBean>().javaType
                ).convert(it) as FollowResultBean
            collector.emit(response)
        }
    }

}
