package com.media.blued_app.ui.mine

import android.widget.TextView
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.ActivityBillBinding
import com.media.blued_app.entity.BillLog
import com.media.common.base.core.BaseActivity
import net.media.app.R

class BillActivity : BaseActivity<ActivityBillBinding>() {
    /**
     * Without a "type" extra, the screen opens as the consumption tab.
     */
    private val tabType: Int by lazy { intent.getIntExtra("type", TAB_CONSUMPTION) }


    /**
     * One map is reused across refreshes and changed in place.
     */
    private val params = hashMapOf<String, String>()

    override fun initView() {
        // Any tab value other than TAB_CONSUMPTION gets the recharge title.
        setTitle(if (tabType == TAB_CONSUMPTION) "消费明细" else "充值记录")
        binding.rv.grid().setup {
            addType<BillLog> { R.layout.item_bill_log }
            onBind {
                // addType codes 1–41 map to fixed labels; unknown codes show an empty name.
                findView<TextView>(R.id.tv_name).text = when(getModel<BillLog>().addType){
                    1 -> "签到赚彩贝"
                    2-> "动态（广场）经停转发赠送积分"
                    3 -> "活动赠送"
                    4 -> "赠送"
                    5 -> "订阅动态"
                    6 -> "视频打赏回复积分"
                    7 -> "广场赠送广场"
                    8 -> "打赏动态"
                    9 -> "节目评论"
                    10 -> "订阅节目"
                    11 -> "节目赠送广场"
                    12 -> "动态赠送广场"
                    13 -> "打赏节目"
                    14 -> "兑换"
                    15 -> "扣款"
                    16 -> "会员"
                    17 -> "购买AEI"
                    18 -> "邀请赠送"
                    19 -> "回复动态"
                    20 -> "动态评论"
                    21 -> "信息转换"
                    22 -> "应用中心"
                    23 -> "广场转发赠送积分"
                    24 -> "充值"
                    25 -> "购买积分"
                    26 -> "购买货币"
                    27 -> "动态获赠"
                    28 -> "受邀填写"
                    29 -> "戴月亮"
                    30 -> "兑换虚拟物品"
                    31 -> "邀请关注收益"
                    32 -> "邀请充值收益"
                    33 -> "兑换限定内容"
                    34 -> "捐赠"
                    35 -> "获赠"
                    36 -> "注册赠送"
                    37 -> "提现"
                    38 -> "节目分成"
                    39 -> "消费"
                    40 -> "Aei转换"
                    41 -> "虚拟商品"
                    else -> ""
                }
                // Only types 1–3 have a currency label; other types leave the field blank.
                findView<TextView>(R.id.tv_left).text = when(getModel<BillLog>().type){
                    1 -> "积分"
                    2-> "APP金币"
                    3 -> "AEI"
                    else -> ""
                }
            }
        }

        // Every refresh restarts at page 1 with 10 items per page, so earlier paging state is
        // dropped.
        binding.pager.onRefresh {
            params["limit"] = "10"
            params["page"] = "1"
        }.showLoading()

    }

    companion object {
        private const val TAB_CONSUMPTION = 0
    }
}
