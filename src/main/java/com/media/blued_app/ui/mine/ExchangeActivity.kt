package com.media.blued_app.ui.mine

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.media.blued_app.R
import com.media.blued_app.databinding.ActExchangeBinding
import com.media.blued_app.entity.ExchangeLogBean
import com.media.blued_app.ext.setDefaultDebounceClick
import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ExchangeActivity : BaseActivity<ActExchangeBinding>() {
    override fun initView() {
        setTitle("兑换中心")

        // A refresh reloads from the first page and a load-more requests the pager's next page,
        // its index (the server answers page 0 as page 1, so the second page is 2).
        // autoRefresh triggers this once when the screen opens.
        binding.pager.onRefresh {
            remoteRequest(if (index == PageRefreshLayout.startIndex) startPage else index)
        }.autoRefresh()

        binding.rv.linear().setup {
            // item_exchange is the row that binds an ExchangeLogBean (as BindingHandler 23 sets it up).
            addType<ExchangeLogBean>(R.layout.item_exchange)
        }
        bindEvent()
    }

    private fun bindEvent() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvSubmit.isEnabled = !s.isNullOrBlank()
            }
        })
        // Starts disabled because the watcher only reacts to later edits, so the empty field would
        // otherwise leave submit clickable.
        binding.tvSubmit.isEnabled = false
        // MineActionCallback posts the trimmed code; a refused code comes back as the request's
        // error.
        binding.tvSubmit.setDefaultDebounceClick(MineActionCallback(5, binding, this))
    }

    private fun remoteRequest(page: Int) {
        a_2.t(mapOf("page" to page), "user/codeLogs")
                .map {
                    AesResponseBodyConverter<Any>(
                        a_2.h(ExchangeLogBean::class.java, List::class.java, Configs.getGson()),
                        a_2.s(ExchangeLogBean::class.java, List::class.java)
                    ).convert(it) as MutableList<ExchangeLogBean>
                }
                .flowOn(Dispatchers.IO)
                .onEach {
                    // The first page replaces the list, later pages are appended; each loaded page
                    // moves the pager on to the next
                    if (page == startPage) {
                        binding.rv.models = it
                        binding.pager.finishRefresh()
                    } else {
                        binding.rv.addModels(it)
                        binding.pager.finishLoadMore()
                    }
                    binding.pager.index += 1
                }
                .catch {
                    // The failed request could be a refresh or a load-more, so both are finished
                    // as failed to stop whichever indicator is running.
                    binding.pager.finishRefresh(false)
                    binding.pager.finishLoadMore(false)
                }
                .launchIn(lifecycleScope)
    }

    companion object {
        /**
         * The first page's number. A request for this page replaces the list instead of appending
         * to it.
         */
        const val startPage = 0
    }
}
