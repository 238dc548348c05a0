/*
 * Each body is converted by AesResponseBodyConverter with an adapter and a target type, both built
 * from BillLog and List, and the result is treated as a MutableList<BillLog>.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.BillLog
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/** Decrypts each response body into a list of bill entries and emits it downstream. */
class BillRemoteCollector<T>(private val collector: FlowCollector<MutableList<BillLog>>) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    val body = value as ResponseBody
    val gson = Configs.getGson()
    val adapter = a_2.h(BillLog::class.java, List::class.java, gson)
    // Generic erasure means the element type is not checked here, so a wrong element type only
    // fails later, when an entry is read.
    @Suppress("UNCHECKED_CAST")
    val list = AesResponseBodyConverter<Any?>(adapter, a_2.s(BillLog::class.java, List::class.java)).convert(body) as MutableList<BillLog>
    collector.emit(list)
  }
}
