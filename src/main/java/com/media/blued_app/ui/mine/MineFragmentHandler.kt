/*
 * Carries out the mine fragment's actions chosen by an integer kind, using GlobalData to hold the
 * current user, the system info and the token. Kind 8 builds the screen: a four-item grid and a
 * vertical list of Items whose clicks go to MineClickAction, pull-to-refresh wired to kind 9, and
 * header areas wired to kinds 1–5, 10 and 11 through debounced clicks. Kind 0 receives a fetched
 * UserInfo, stores it, passes it to the AI balance, IM and analytics helpers, and renders the
 * header through MineClickHandler kind 4. Kind 7 receives SystemInfo, stores it, and either offers
 * an upgrade or reports that the app is current. Kind 6 binds the unread badge on grid rows.
 */
package com.media.blued_app.ui.mine

import android.content.Intent
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.datastore.core.BindingHandler
import com.drarelia.analyticssdk.enums.UserTypeEnum
import com.drarelia.analyticssdk.manager.UserManager
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.*
import com.media.blued_app.GlobalData
import com.media.blued_app.bean.Items
import com.media.blued_app.databinding.FragmentMineBinding
import com.media.blued_app.dialog.UpgradeDialog
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ext.*
import com.media.blued_app.im.ImInitializer
import com.media.blued_app.ui.ai.AiPlatformSettle
import com.media.blued_app.ui.mh.novel.NovelLazyFactory
import com.media.blued_app.ui.mine.child.BuyActivity
import com.media.blued_app.ui.mine.child.SubscribeActivity
import com.media.blued_app.utils.AnalyticsHelper
import com.media.common.base.util.ToastUtil
import net.media.app.R

/**
 * Kinds 0–10 are matched explicitly. Any other value opens the wallet, which is how kind 11, bound
 * to llWallet, works.
 */
class MineFragmentHandler(private val fragment: MineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> {
            val info = p1 as UserInfo
            // applyCachedBalance receives the new info before it replaces GlobalData.userInfo.
            AiPlatformSettle.applyCachedBalance(info)
            GlobalData.userInfo = info
            ImInitializer.applyFromUserInfo(info)
            // A null id counts as empty. Analytics sync and the VIP/normal user-type update run
            // only for a user with a non-empty id.
            if ((GlobalData.userInfo?.id ?: "").isNotEmpty()) {
                AnalyticsHelper.syncAnalyticsUser()
                UserManager.updateUserType(
                    if (GlobalData.userInfo?.isVip == true)
                        UserTypeEnum.VIP
                    else
                        UserTypeEnum.NORMAL
                )
            }
            // The header is drawn by MineClickHandler kind 4, with the fragment's binding as its
            // argument.
            MineClickHandler(info, 4)(fragment.binding)
            Unit
        }

        1 -> {
            // Kinds 1 and 2 both open the VIP screen. Kind 1 is bound to the VIP card clVip and
            // kind 2 to its button btnVip.
            VipActivity.start(fragment.requireContext())
            Unit
        }

        2 -> {
            VipActivity.start(fragment.requireContext())
            Unit
        }

        3 -> {
            ShareActivity.start(fragment.requireContext())
            Unit
        }

        4 -> {
            fragment.launchActivity(BuyActivity::class)
            Unit
        }

        5 -> {
            val context = fragment.requireContext()
            context.startActivity(Intent(context, SubscribeActivity::class.java))
            Unit
        }

        6 -> {
            val holder = p1 as BindingAdapter.BindingViewHolder
            val tv = holder.itemView.findViewById<TextView>(R.id.tv_unread)
            val item = holder.getModel<Items>()
            // Only the "消息" entry can show a badge. Every other row hides tv_unread explicitly, so
            // a reused view never keeps an old count.
            if (item.name == "消息") {
                val count = fragment.unreadCount
                if (count > 0) {
                    tv.isVisible = true
                    // The text is capped: a count of 150 shows "99+", and 7 shows "7".
                    tv.text = if (count > 99) "99+" else count.toString()
                } else {
                    tv.isVisible = false
                }
            } else {
                tv.isVisible = false
            }
            Unit
        }

        7 -> {
            val info = p1 as SystemInfo
            GlobalData.systemInfo = info
            // A null token leaves GlobalData.token unchanged, while applyFromSystemToken still
            // receives the possibly null value.
            info.token?.let { GlobalData.token = it }
            ImInitializer.applyFromSystemToken(info.token)
            AnalyticsHelper.syncAnalyticsUser()
            // The description (empty when null) and forceUpdate go to the dialog. MineDialogAction
            // kind 0 gets the info and fragment to act on.
            if (info.needUpdate) {
                UpgradeDialog(
                    info.description ?: "", info.forceUpdate,
                    MineDialogAction(0, info, fragment),
                    NovelLazyFactory(2)::invoke
                ).showDialogSafely(fragment.childFragmentManager, "upgrade")
            } else {
                // When no update is needed, the user only gets the already-latest toast.
                ToastUtil.toast(R.string.already_new)
            }
            Unit
        }

        8 -> {
            val binding = p1 as FragmentMineBinding
            binding.rv1.grid(4)
            // Rows of this grid are bound by AdapterSetupHandler kind 1, which receives the
            // fragment.
            val adapter = binding.rv1.setup(AdapterSetupHandler(fragment, 1))
            adapter.models = listOf(
                Items(R.drawable.ic_mypost, "消息", onClick = MineClickAction(fragment, 12)),
                Items(R.drawable.ic_mypost_icon, fragment.getString(R.string.mine_posts), onClick = MineClickAction(fragment, 13)),
                Items(R.drawable.ic_myvideo, fragment.getString(R.string.mine_videos), onClick = MineClickAction(fragment, 14)),
                Items(R.drawable.ic_me_coll, fragment.getString(R.string.mine_collect), onClick = MineClickAction(fragment, 15))
            )
            binding.rv2.linear()
            val adapter2 = binding.rv2.setup(BindingHandler(26))
            // Insertion order is display order. The MineClickAction kinds do not follow it; for
            // example, the last row, update, uses kind 1.
            adapter2.models = buildList {
                add(Items(R.drawable.icon_me_posts, fragment.getString(R.string.mine_history), onClick = MineClickAction(fragment, 0)))
                add(Items(R.drawable.icon_me_exchange, fragment.getString(R.string.exchange_vip_center), onClick = MineClickAction(fragment, 2)))
                add(Items(R.drawable.icon_offine, "在线客服", onClick = MineClickAction(fragment, 3)))
                add(Items(R.drawable.icon_me_fans, fragment.getString(R.string.mine_fans), onClick = MineClickAction(fragment, 4)))
                // openAi is compared as trimmed text, so only a value whose string form is "y"
                // adds the AI row. A null openAi or systemInfo becomes "null" and leaves it out.
                if (GlobalData.systemInfo?.openAi.toString().trim() == "y") {
                    add(Items(R.drawable.icon_me_ai, fragment.getString(R.string.mine_ai), onClick = MineClickAction(fragment, 5)))
                }
                add(Items(R.drawable.icon_me_push, fragment.getString(R.string.mine_push), onClick = MineClickAction(fragment, 6)))
                add(Items(R.drawable.icon_me_blind, fragment.getString(R.string.mine_bind), onClick = MineClickAction(fragment, 7)))
                add(Items(R.drawable.icon_me_appstore, fragment.getString(R.string.mine_appstore), onClick = MineClickAction(fragment, 8)))
                add(Items(R.drawable.icon_me_group, fragment.getString(R.string.mine_group), onClick = MineClickAction(fragment, 9)))
                add(Items(R.drawable.icon_me_idcard, fragment.getString(R.string.mine_idcard), onClick = MineClickAction(fragment, 10)))
                add(Items(R.drawable.icon_me_update, fragment.getString(R.string.mine_update), onClick = MineClickAction(fragment, 1)))
            }
            // Pull-to-refresh routes to kind 9, which asks the fragment to reload the user info.
            binding.refreshLayout.onRefresh(MineFragmentHandler(fragment, 9))
            // Each header area gets a debounced click bound to its own handler kind, so rapid taps
            // don't start the same screen twice.
            setDefaultDebounceClick(binding.ivSetting, MineFragmentHandler(fragment, 10))
            setDefaultDebounceClick(binding.llWallet, MineFragmentHandler(fragment, 11))
            setDefaultDebounceClick(binding.clVip, MineFragmentHandler(fragment, 1))
            setDefaultDebounceClick(binding.btnVip, MineFragmentHandler(fragment, 2))
            setDefaultDebounceClick(binding.llShare, MineFragmentHandler(fragment, 3))
            setDefaultDebounceClick(binding.llMyBuy, MineFragmentHandler(fragment, 4))
            setDefaultDebounceClick(binding.llMySub, MineFragmentHandler(fragment, 5))
            Unit
        }

        9 -> {
            fragment.refreshUserInfo()
            Unit
        }

        10 -> {
            fragment.launchActivity(MineInfoActivity::class)
            Unit
        }

        else -> {
            // This branch serves kind 11 and any other unmatched kind.
            WalletActivity.start(fragment.requireContext())
            Unit
        }
    }
}
