/*
 * Nickname-editing screen whose only setup passes each updateResult from the view model to
 * MineClickHandler with code 5.
 */
package com.media.blued_app.ui.mine

import com.media.blued_app.databinding.ActModifyNicknameBinding
import com.media.common.base.core.BaseVmActivity

class NickNameActivity : BaseVmActivity<ActModifyNicknameBinding, AccountViewModel>() {

    override fun initView() {
        (getViewModel() as AccountViewModel).updateResult.observe(this, MineClickHandler(this, 5))
    }
}
