/*
 * Loads the followed short videos and hands them to the fragment's views. Setup and every later
 * load go through refreshData. refreshData gets a ResponseBody flow from a_2.t for
 * "movie/douyinFollow" and wraps it in RefreshDataFlow, whose collector turns each body into a
 * FollowShort with AesResponseBodyConverter. The flow is then collected tied to the fragment's
 * lifecycle. FollowUpFlow and FollowUpCollector follow the same wrap-and-convert pattern for
 * FollowResultBean.
 */
package com.media.blued_app.ui.shortvideo

import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.FragmentFollowShortBinding
import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.entity.FollowShort
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * 关注视频
 */
class FollowShortFragment : BaseFragment<FragmentFollowShortBinding>() {

    override fun initViews() {
        // The binding is set up before the first request, so results have views to land in.
        FollowShortFragmentLambda(this, 1).invoke(binding)
        refreshData()
    }

    override fun onPostLoad() {
        refreshData()
    }


    fun refreshData(){
        // The request is sent with no parameters.
        val params = HashMap<String, Any>()
        val flow = a_2.t(params, "movie/douyinFollow")
        // Each FollowShort goes to the mode-0 handler, and completion calls finish on
        // refreshLayout.
        RefreshDataFlow(flow).lifecycle(this, FollowShortFragmentLambda(this, 0),
            onComplete = { binding.refreshLayout.finish() })
    }

    class RefreshDataFlow(private val flow: Flow<ResponseBody>): Flow<FollowShort>{
        /**
         * Collection is lazy: nothing is requested or converted until this flow is collected.
         */
        override suspend fun collect(collector: FlowCollector<FollowShort>) = flow.collect(RefreshDataCollector(collector))
    }

    class RefreshDataCollector(private val collector: FlowCollector<FollowShort>):FlowCollector<ResponseBody>{
        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun emit(value: ResponseBody) = collector.emit(AesResponseBodyConverter<FollowShort>(a_2.g(
            FollowShort::class.java, Configs.gson),
            typeOf<FollowShort>().javaType
        ).convert(value) as FollowShort)
    }

    class FollowUpFlow(private val flow: Flow<ResponseBody>): Flow<FollowResultBean>{
        override suspend fun collect(collector: FlowCollector<FollowResultBean>) = flow.collect(FollowUpCollector(collector))
    }

    class FollowUpCollector(private val collector: FlowCollector<FollowResultBean>):FlowCollector<ResponseBody>{
        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun emit(value: ResponseBody) = collector.emit(AesResponseBodyConverter<FollowResultBean>(
            a_2.g(FollowResultBean::class.java, Configs.gson),
            typeOf<FollowResultBean>().javaType
        ).convert(value) as FollowResultBean)
    }
}
