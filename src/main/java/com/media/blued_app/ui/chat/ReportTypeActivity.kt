/*
 * Shows a list of report types. initView sets the title, sets up a linear list and starts the
 * load, and retry repeats that load. loadReportTypes requests the report-types endpoint with an
 * empty parameter map, decrypts and parses each response body into ReportTypeItem objects, and
 * hands the list to the adapter as its models.
 */
package com.media.blued_app.ui.chat

import com.amazonaws.regions.a_2
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.media.blued_app.databinding.ActivityReportTypeBinding
import com.media.blued_app.entity.ReportTypeItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.map
import net.bqmwdlcu.kkmhukqm.R
import okhttp3.ResponseBody

class ReportTypeActivity : BaseActivity<ActivityReportTypeBinding>() {

    private val recyclerView by lazy { binding.recyclerView }
    /**
     * The adapter is looked up lazily, so its first read comes in onNext, after initView's setup
     * has attached an adapter to the list.
     */
    private val listAdapter by lazy { recyclerView.bindingAdapter }
    val typeAdapter = lazy(ReportTypeExtraProvider(this, 0) as () -> String)
    val itemAdapter = lazy(ReportTypeExtraProvider(this, 1) as () -> String)

    override fun initView() {
        setTitle(getString(R.string.report_title))
        binding.recyclerView.linear().setup(ReportTypeLambda(this, 0))
        loadReportTypes()
    }

    override fun retry() {
        loadReportTypes()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadReportTypes() {
        a_2.t(HashMap<String, Any>(), "user/reportTypes")
            .map { body ->
                // 解密响应体并解析为举报类型列表
                val type = typeOf<List<ReportTypeItem>>().javaType
                @Suppress("UNCHECKED_CAST")
                val responseAdapter = Configs.getGson().getAdapter(TypeToken.get(type)) as TypeAdapter<List<ReportTypeItem>>
                AesResponseBodyConverter<List<ReportTypeItem>>(responseAdapter, type).convert(body as ResponseBody) as List<ReportTypeItem>
            }
            .lifecycle(view = this, onNext = { listAdapter.models = it as List<Any?> }, showLoadingOrView = true)
    }

    companion object {
        const val defaultPage = 0
    }
}
