/*
 * Backs the social card selection screen. initView sets up the binding through
 * ImSocialCardLambda(this, 1) and then calls loadData. loadData passes an empty map and "im/vip"
 * to a_2.t, decodes the body stream with VipCardsFlow and collects it against this activity with
 * ImSocialCardLambda(this, 0) as the handler. isVipUser reads only the shared GlobalData.
 */
package com.media.blued_app.ui.chat

import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityImSocialCardBinding
import com.media.blued_app.entity.ImVipCardItem
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle

/**
 * 社交卡片选择页。
 */
class ImSocialCardActivity : BaseActivity<ActivityImSocialCardBinding>() {
    companion object {
        const val DEFAULT_POSITION: Int = 0


        /**
         * A user info with isImVip true returns true at once. Otherwise the result is true only
         * when the token's isImVip equals "y", so a null token gives false.
         */
        fun isVipUser(): Boolean {
            val userInfo = GlobalData.userInfo
            if (userInfo != null && userInfo.isImVip)
                return true
            val userToken = GlobalData.token
            return userToken?.isImVip == "y"
        }
    }

    var selectedCard: ImVipCardItem? = null

    fun isFullScreen(): Boolean = true

    fun isDarkStatusBar(): Boolean = false

    override fun initView() {
        ImSocialCardLambda(this, 1).invoke(binding)
        loadData()
    }

    fun loadData() {
        VipCardsFlow(
            a_2.t(
                hashMapOf(),
                "im/vip"
            )
        ).lifecycle(this, ImSocialCardLambda(this, 0))
    }


    private fun refreshCards(cards: List<ImVipCardItem>): Unit {
        // getOrNull keeps an empty list from throwing: with DEFAULT_POSITION 0, [a, b] selects a
        // and [] selects null.
        selectedCard = cards.getOrNull(DEFAULT_POSITION)
    }

}
