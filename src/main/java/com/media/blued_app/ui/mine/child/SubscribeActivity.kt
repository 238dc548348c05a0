/*
 * Shows the subscriptions screen: it sets the title and adds a SubscribeFragment into the fl
 * container in one committed transaction.
 */
package com.media.blued_app.ui.mine.child

import com.media.blued_app.databinding.ActivitySubscribeBinding
import com.media.common.base.core.BaseActivity
import net.bqmwdlcu.kkmhukqm.R

class SubscribeActivity : BaseActivity<ActivitySubscribeBinding>() {

    override fun initView() {
        setTitleText("我的订阅")

        supportFragmentManager.beginTransaction()
            .add(R.id.fl, SubscribeFragment())
            .commit()
    }

    companion object {
        const val initialCount = 0
    }

}
