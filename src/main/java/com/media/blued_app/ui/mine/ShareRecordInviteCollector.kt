/*
 * Decodes each upstream ResponseBody into a list of ShareBean using AesResponseBodyConverter and a
 * Gson adapter, then emits that list to the wrapped collector. One upstream value yields exactly
 * one list. The cast throws ClassCastException if anything other than a ResponseBody arrives.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.fftv.night.data.invite.ShareBean
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ShareRecordInviteCollector<T>(val collector: FlowCollector<List<ShareBean>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val body = value as ResponseBody
        val adapter = a_2.h(ShareBean::class.java, List::class.java, Configs.getGson())
        val list = AesResponseBodyConverter<Any>(
            adapter,
            a_2.s(ShareBean::class.java, List::class.java)
        ).convert(body) as MutableList<ShareBean>
        return collector.emit(list)
    }
}
