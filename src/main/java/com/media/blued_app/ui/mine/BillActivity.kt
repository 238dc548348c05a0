/*
 * Lists bill entries in a grid, titled by the "type" extra. The list setup and page loading are
 * handled by AdapterSetupHandler and BillListHandler, and both receive this activity.
 */
package com.media.blued_app.ui.mine

import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.ActivityBillBinding
import com.media.common.base.core.BaseActivity
import net.media.app.R

class BillActivity : BaseActivity<ActivityBillBinding>() {
    /**
     * A missing extra falls back to 0, which gives the consumption title. Any other value gives
     * the recharge title.
     */
    val type: Int by lazy { intent.getIntExtra("type", TAB_CONSUMPTION) }


    val params = hashMapOf<String, Any>()

    override fun initView() {
        setTitle(if (type == TAB_CONSUMPTION) "消费明细" else "充值记录")
        binding.rv.grid().setup(AdapterSetupHandler(this, 0))

        // BillListHandler writes the pager's page into params and loads it.
        binding.pager.onRefresh(BillListHandler(this, 0)).showLoading()

    }

    companion object {
        private const val TAB_CONSUMPTION = 0
    }
}
