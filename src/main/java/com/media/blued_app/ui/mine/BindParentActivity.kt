/*
 * Code-entry screen. BindParentTextWatcher keeps submit enabled only while the trimmed input is
 * non-empty, and a debounced tap calls submitCode, which hands off to MineClickHandler.
 */
package com.media.blued_app.ui.mine

import com.media.blued_app.databinding.ActBindParentBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.core.BaseActivity

class BindParentActivity : BaseActivity<ActBindParentBinding>() {

    override fun initView() {
        binding.run {
            //输入推荐码监听
            etBind.addTextChangedListener(BindParentTextWatcher(this@BindParentActivity))
            submit.setDefaultDebounceClick { submitCode() }
        }
    }

    fun submitCode() {
        MineClickHandler(this, 0).invoke(null)
    }

    companion object
}
