/*
 * Shows the user's invite records. MineClickHandler(this, 7) is applied to the page binding, then
 * retry resets the pager to index 1 and shows loading.
 */
package com.media.blued_app.ui.mine

import com.media.blued_app.databinding.ActPagesBinding
import com.media.common.base.core.BaseActivity

class ShareRecordActivity : BaseActivity<ActPagesBinding>() {

    override fun initView() {
        setTitleText("我的邀请")
        MineClickHandler(this, 7).invoke(requireBinding())
        retry()
    }

    override fun retry() {
        requireBinding().pager.index = 1
        requireBinding().pager.showLoading()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
