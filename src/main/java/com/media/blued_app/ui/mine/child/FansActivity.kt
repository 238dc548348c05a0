/*
 * Opens the fans screen with an immersive layout and hands the binding to a LambdaDispatcher call
 * for its content.
 */
package com.media.blued_app.ui.mine.child

import androidx.datastore.core.LambdaDispatcher
import com.media.blued_app.databinding.ActivityFansBinding
import com.media.common.base.core.BaseActivity

class FansActivity : BaseActivity<ActivityFansBinding>() {

    /**
     * Returning true opts this screen into the base class's immersion handling.
     */
    override fun canApplyImmersion(): Boolean {
        return true
    }

    override fun initView() {
        setTitleText("我的粉丝")
        // The follows and fans tabs.
        LambdaDispatcher(this, 28).invoke(binding)
    }

    companion object
}
