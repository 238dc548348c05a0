package com.media.blued_app.ui.mine

import com.media.blued_app.databinding.ActModifyNicknameBinding
import com.media.common.base.core.BaseVmActivity

class NickNameActivity : BaseVmActivity<ActModifyNicknameBinding, AccountViewModel>() {

    override fun observeData() {
        // Tied to this activity's lifecycle, so the observer stops on destroy.
        viewModel.updateResult.observe(this, MineClickHandler(this, 5))
    }
}
