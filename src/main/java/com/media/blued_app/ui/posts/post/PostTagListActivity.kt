/*
 * Screen that lists post tags, titled from the intent's "title" extra. initView sets up a linear
 * list and a pager refresh handler, then loads data through retry. retry sends the optional
 * "filter" extra with "post/categories" to a_2.t and shows the decoded TagItem list under a
 * loading view.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.ActPagesBinding
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycleLoadingView

class PostTagListActivity : BaseActivity<ActPagesBinding>() {
    fun initData() {
        retry()
    }

    override fun initView() {
        setTitleText(intent.getStringExtra("title"))
        binding.run {
            list.linear()
            list.setup(PostTagListHandler(this@PostTagListActivity, 0))

            pager.onRefresh(PostTagListActionHandler(this@PostTagListActivity, 1))
        }
        // Runs last so the list and pager are configured before the first request returns.
        initData()
    }

    override fun retry() {
        val filter = intent?.getStringExtra("filter")
        val pairs = arrayOf<Pair<String, Any?>>("filter" to filter)
        // Only non-null values are sent as request parameters
        val params = HashMap<String, Any>()
        for ((key, value) in pairs) {
            if (value != null) {
                params[key] = value
            }
        }
        PostTagListRetryFlow(a_2.t(params, "post/categories"))
            .lifecycleLoadingView(this, PostTagListActionHandler(this, 0))
    }

    companion object
}
