package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.FragmentMineBinding
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.post
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle

/**
 * The "mine" tab: the profile and balance from user/info, the VIP, wallet, share, purchases and
 * subscriptions entries, and the two menus.
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    /** Unread messages, shown as the badge of the messages entry. */
    var unreadCount = 0

    override fun onPrepareLoad() {
        MineFragmentHandler(this, 8).invoke(binding)
    }

    override fun onLoadData() {
        refreshUserInfo()
    }

    /** Reads user/info again; the pull-to-refresh ends when it is answered. */
    fun refreshUserInfo() {
        a_2.t(HashMap(), "user/info").post<UserInfo>()
            .lifecycle(this, MineFragmentHandler(this, 0), onComplete = MineClickAction(this, 11))
    }
}
