package com.media.blued_app.ui.mh.comics

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PurchaseChapterCollector(
    private val collector: FlowCollector<ResultBean>
) : FlowCollector<ResponseBody> {
    /**
     * The converter is rebuilt per body. A null or differently typed conversion result makes the
     * cast throw and ends collection with that error.
     */
    override suspend fun emit(value: ResponseBody) {
        val adapter = a_2.g(ResultBean::class.java, Configs.getGson())
        val bean = AesResponseBodyConverter<ResultBean>(adapter, typeOf<ResultBean>().javaType).convert(value) as ResultBean
        collector.emit(bean)
    }
}
