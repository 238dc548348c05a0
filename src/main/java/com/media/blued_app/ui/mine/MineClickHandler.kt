/*
 * Runs one of several "mine" screen actions chosen by an integer kind, casting target and the
 * invoke argument to the types that kind expects. The actions are: submit a bind code, page the
 * exchange log, reset the exchange form after success, hide the last row's divider, fill the
 * profile header from a UserInfo, return an edited nickname, copy share text, and set up a
 * share-record list. Each instance is a plain (Any?) -> Unit, so it can be passed wherever a
 * callback lambda is expected. A target or argument of the wrong type for the kind throws
 * ClassCastException.
 */
package com.media.blued_app.ui.mine

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import androidx.datastore.core.BindingHandler
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.*
import com.media.blued_app.bean.ItemHead
import com.media.blued_app.databinding.ActBindParentBinding
import com.media.blued_app.databinding.ActExchangeBinding
import com.media.blued_app.databinding.ActPagesBinding
import com.media.blued_app.databinding.FragmentMineBinding
import com.media.blued_app.databinding.ItemMine2Binding
import com.media.blued_app.entity.ExchangeLogBean
import com.media.blued_app.entity.ShareInfoBean
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ext.*
import com.media.common.base.ext.*
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.flow.map
import net.media.app.R

/**
 * Both target and kind are fixed when the handler is built. Any kind outside 0–6 falls through to
 * the share-record setup branch.
 */
class MineClickHandler(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> {
            val activity = target as BindParentActivity
            val code = (activity.binding as ActBindParentBinding).etBind.text.toString()
            // A blank code stops here with a hint toast, so no request is made for empty input.
            if (code.isEmpty()) {
                ToastUtil.toast(R.string.bind_code_hint)
            } else {
                val flow = a_2.t(hashMapOf<String, Any>("code" to code), "user/bindParent")
                // The submission is tied to the activity's lifecycle, and its result goes to
                // MineActionCallback kind 4 together with the entered code.
                BindParentSubmitFlow(flow).lifecycle(activity, MineActionCallback(4, code, activity))
            }
            Unit
        }

        1 -> {
            val layout = p1 as PageRefreshLayout
            val activity = target as ExchangeActivity
            // The page number comes from layout.index, so each refresh or load-more requests
            // whichever page the layout is currently on.
            val flow = a_2.t(hashMapOf<String, Any>("page" to layout.index), "user/codeLogs")
            // Each response body is run through AesResponseBodyConverter into a list of
            // ExchangeLogBean before pageRefreshWithFlag hands it to the layout.
            flow.map {
                AesResponseBodyConverter<Any>(
                    a_2.h(ExchangeLogBean::class.java, List::class.java, Configs.getGson()),
                    a_2.s(ExchangeLogBean::class.java, List::class.java)
                ).convert(it) as List<Any?>
            }.pageRefreshWithFlag(activity, layout)
            Unit
        }

        2 -> {
            val binding = target as ActExchangeBinding
            ToastUtil.toast("兑换成功")
            // Clearing the input and then refreshing the pager reloads the log list after the
            // exchange.
            binding.etContent.text?.clear()
            binding.pager.refresh()
            Unit
        }

        3 -> {
            val holder = p1 as BindingAdapter.BindingViewHolder
            val binding = holder.getBinding<ItemMine2Binding>()
            // The position is compared with the adapter's last index. With 5 items, positions 0–3
            // show the line and position 4 hides it.
            binding.line.isVisible = holder.bindingAdapterPosition != (target as BindingAdapter).itemCount - 1
            Unit
        }

        4 -> {
            val binding = p1 as FragmentMineBinding
            val info = target as UserInfo
            binding.ivUserAvatar.loadImage(info.headico, true, R.drawable.img_avatar_photo)
            binding.tvBalance.text = info.balance
            binding.tvName.text = info.nickname
            // userId is used first, then userId2, then an empty string. For example, null and
            // "123" give "ID:123", and two nulls give "ID:".
            binding.tvId.text = "ID:${info.userId ?: info.userId2 ?: ""}"
            binding.ivVip.isVisible = info.isVip
            binding.ivUp.isVisible = info.isUp
            // Both branches set every VIP-related view, so re-rendering for a non-VIP user hides
            // whatever a VIP render had shown.
            if (info.isVip) {
                binding.clVip.setBackgroundResource(R.drawable.icon_vip_member_bg)
                binding.tvVipTitle.isVisible = true
                binding.tvEndTime.isVisible = true
                binding.tvEndTime.text = info.groupEndTime ?: ""
                binding.btnVip.isVisible = true
            } else {
                binding.clVip.setBackgroundResource(R.drawable.icon_vip_bg)
                binding.tvVipTitle.isVisible = false
                binding.tvEndTime.isVisible = false
                binding.btnVip.isVisible = false
            }
            Unit
        }

        5 -> {
            val activity = target as NickNameActivity
            // The profile screen shows the new name from the "resultData" extra.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("resultData", activity.binding.etContent.text.toString()))
            ToastUtil.successToast(R.string.setting_modify_success)
            activity.finish()
            Unit
        }

        6 -> {
            val bean = target as ShareInfoBean
            // Nothing is copied when shareContent is null. A null shareLink fills the link slot
            // with an empty string.
            bean.shareContent?.let {
                "${it}，快去下载吧：{link}".replace("{link}", bean.shareLink ?: "").copyToClipboard()
            }
            Unit
        }

        else -> {
            val binding = p1 as ActPagesBinding
            binding.list.linear()
            binding.list.dividerSpace(SizeUtils.dp2px(12f))
            binding.list.setup(BindingHandler(27))
            // Pull-to-refresh is delegated to MineActionCallback kind 6, which receives the
            // activity and this binding.
            binding.pager.onRefresh(MineActionCallback(6, target as ShareRecordActivity, binding))
            // The header is added after setup, once the list's bindingAdapter exists.
            binding.list.bindingAdapter.addHeader(ItemHead("0"))
            Unit
        }
    }
}
