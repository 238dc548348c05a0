/*
 * Runs one of nine handlers chosen by kind, with first and second carrying the context that each
 * handler casts to its own types; a wrong type for a kind throws ClassCastException. The handlers
 * start a VIP order, route a recharge payment launch, update the cached user's nickname, avatar or
 * parent name, submit an exchange code, load share logs page by page, fill the up profile header
 * and tabs, and fill the wallet's product and payment lists. The VIP, exchange and share-log
 * handlers build a params map without null values and pass it with an endpoint path to a_2.t. Each
 * then wraps the result in a flow class that runs under the activity's lifecycle.
 */
package com.media.blued_app.ui.mine

import androidx.core.view.isVisible
import androidx.databinding.BaseObservable
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.GlobalData
import com.media.blued_app.adapter.ChapterBinder
import com.media.blued_app.bean.PostType
import com.media.blued_app.databinding.ActExchangeBinding
import com.media.blued_app.databinding.ActPagesBinding
import com.media.blued_app.databinding.ActivityUpBinding
import com.media.blued_app.databinding.ActivityWalletBinding
import com.media.blued_app.entity.AvatarItem
import com.media.blued_app.entity.PayBean
import com.media.blued_app.entity.PaymentItem
import com.media.blued_app.entity.RechargeBean
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.entity.VipItem
import com.media.blued_app.ext.lifecycleRefresh
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.blued_app.ui.common.VideoListFragment
import com.media.blued_app.ui.posts.image.ImageFragment
import com.media.blued_app.ui.posts.post.HomePostItemFragment
import com.media.blued_app.utils.PayUtils
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.ToastUtil
import net.media.app.R

/** Callbacks of the mine screens; [kind] selects which one runs. */
class MineActionCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Unit {
    /**
     * Every kind outside 0..7, negatives included, falls through to recharge, so kind 8 and kind
     * 100 both fill the wallet.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> invoke0(p0)
            1 -> invoke1(p0)
            2 -> invoke2(p0)
            3 -> invoke3(p0)
            4 -> invoke4(p0)
            5 -> invoke5(p0)
            6 -> invoke6(p0)
            7 -> invoke7(p0)
            else -> recharge(p0)
        }
    }

    /**
     * p0 is the tapped payment method, first the VipActivity and second the chosen VIP package.
     */
    private fun invoke0(p0: Any?) {
        val paymentItem = p0 as PaymentItem
        val activity = first as VipActivity
        val vipItem = second as VipItem
        // The channel is stored before the guards, so it changes even when no order is created.
        activity.paymentChannel = paymentItem.type.orEmpty()

        val groupId = vipItem.id
        // While an order request is running (loaded) or a payment awaits verification
        // (pendingPayment), further taps return here without effect.
        if (activity.loaded || activity.pendingPayment != null) return
        if (groupId.isNullOrEmpty() || paymentItem.id.isNullOrEmpty()) {
            ToastUtil.errorToast(R.string.pay_error)
            return
        }

        // Set before the request starts, so a second tap during the request stops at the guard
        // above.
        activity.loaded = true
        val user = GlobalData.getUserInfo2()
        val pairs = arrayOf<Pair<String, Any?>>("group_id" to groupId, "payment_id" to paymentItem.id)
        // Parameters without a value are left out of the request.
        val params = HashMap<String, Any>()
        for (pair in pairs) {
            val (key, value) = pair
            if (value != null) {
                params[key] = value
            }
        }
        // The returned flow runs under the activity's lifecycle. MineDialogCallback kind 0
        // receives the resulting PayBean together with the user read above, errors go to
        // CacheAdapterLambda(22) and ActivityActionTask(activity, 3) runs on completion.
        val flow = com.amazonaws.regions.a_2.t(params, "user/doVip")
        StartPayPostFlow(flow).lifecycle(
            activity,
            MineDialogCallback(paymentItem, user, activity, 0),
            showLoadingOrView = false,
            msg = activity.getString(R.string.payment_order_creating),
            errorCallback = { e -> CacheAdapterLambda(22).invoke(e) as Boolean },
            onComplete = ActivityActionTask(activity, 3)::invoke,
        )
    }

    /**
     * first is the payment method, second the WalletActivity, and p0 the order the server created.
     */
    private fun invoke1(p0: Any?) {
        val payBean = p0 as PayBean
        val walletActivity = second as WalletActivity
        val paymentItem = first as PaymentItem

        // The balance is captured as it was before paying; it is null when balanceText is missing
        // or not numeric, so "12.5" gives 12.5 and "abc" gives null.
        val pendingRecharge = WalletActivity.PendingRecharge(
            paymentItem,
            walletActivity.balanceText?.toBigDecimalOrNull(),
            payBean.orderId,
            payBean.orderType,
        )
        // LAUNCHED defers verification until the activity resumes, COMPLETED verifies at once, and
        // FAILED only shows a toast and leaves pendingRecharge unchanged.
        when (PayUtils.launchPayment(walletActivity, payBean)) {
            PayUtils.LaunchResult.LAUNCHED -> {
                walletActivity.pendingRecharge = pendingRecharge
                walletActivity.showPaymentStatus("redirecting")
                walletActivity.verifyOnResume = true
            }
            PayUtils.LaunchResult.COMPLETED -> {
                walletActivity.pendingRecharge = pendingRecharge
                walletActivity.showPaymentStatus("processing")
                walletActivity.verifyPendingPayment()
            }
            PayUtils.LaunchResult.FAILED -> ToastUtil.errorToast(R.string.pay_error)
        }
    }

    /**
     * first is the new nickname. When no user is cached, the name is not stored, but updateResult
     * still posts true.
     */
    private fun invoke2(p0: Any?) {
        val account = GlobalData.getUserInfo2()
        // notifyChange on the observable user refreshes every view bound to it.
        account?.nickname = first as String
        (GlobalData.getUserInfo2() as BaseObservable?)?.notifyChange()
        (second as AccountViewModel).updateResult.postValue(true)
    }

    /**
     * When the avatar has no img, the cached headico becomes null and observers receive an empty
     * string.
     */
    private fun invoke3(p0: Any?) {
        val account = GlobalData.getUserInfo2()
        val imageItem = first as AvatarItem
        account?.headico = imageItem.img
        (second as AccountViewModel).avatarResult.postValue(imageItem.img ?: "")
    }

    /**
     * first is the new parent name and second the BindParentActivity, which closes once the name
     * is stored.
     */
    private fun invoke4(p0: Any?) {
        ToastUtil.successToast(R.string.phone_bind_success)
        val account = GlobalData.getUserInfo2()
        account?.parentName = first as String
        (second as BindParentActivity).finish()
    }

    /**
     * first is the exchange binding and second the ExchangeActivity. Because the input is trimmed,
     * a code of only spaces counts as empty.
     */
    private fun invoke5(p0: Any?) {
        val binding = first as ActExchangeBinding

        val exchangeCode: String = binding.etContent.text.toString().trim()
        if (exchangeCode.isEmpty()) {
            ToastUtil.toast("请输入兑换码")
            return
        }
        // The code is never null here, so the filter below always keeps it.
        val pairs = arrayOf<Pair<String, Any?>>("code" to exchangeCode)
        val params = HashMap<String, Any>()
        for (pair in pairs) {
            val (key, value) = pair
            if (value != null) {
                params[key] = value
            }
        }
        val flow = com.amazonaws.regions.a_2.t(params, "user/doCode")
        // MineClickHandler(binding, 2) receives the outcome of the request.
        RetryAnyFlow(flow)
            .lifecycle(second as ExchangeActivity, MineClickHandler(binding, 2))
    }

    /**
     * Called for each load of the refresh layout. Its index is sent as the page number, and
     * lifecycleRefresh ties the flow to the ShareRecordActivity and binding.pager.
     */
    private fun invoke6(p0: Any?) {
        val pageRefreshLayout = p0 as PageRefreshLayout
        val binding = second as ActPagesBinding

        val pairs = arrayOf<Pair<String, Any?>>("page" to pageRefreshLayout.index)
        val params = HashMap<String, Any>()
        for (pair in pairs) {
            val (key, value) = pair
            if (value != null) {
                params[key] = value
            }
        }
        val flow = com.amazonaws.regions.a_2.t(params, "user/shareLogs")
        ShareRecordInviteFlow(flow)
            .lifecycleRefresh(first as ShareRecordActivity, binding.pager)
    }

    /**
     * p0 is the header binding, first the profile user and second the UpActivity.
     */
    private fun invoke7(p0: Any?) {
        val binding = p0 as ActivityUpBinding
        val upActivity = second as UpActivity
        val user = first as UserInfo

        binding.ivAvatar.load(user.headico)
        binding.tvName.text = user.nickname
        binding.ivVip.isVisible = user.isVip
        binding.ivUp.isVisible = user.isUp
        binding.btnFocus.isChecked = user.isFollow
        val follow = user.isFollow
        // ChapterBinder receives whether the profile is the current user's and whether it is
        // followed.
        val isSelf = UpActivity.isCurrentUser(upActivity)
        ChapterBinder(1, isSelf, follow).invoke(upActivity.binding)
        upActivity.setTitleText(user.nickname)
        binding.tvDes.text = user.sign

        // The server's fansText is preferred; with fans = 1200 and no fansText, the count shows as
        // "1200".
        val fansText =
            if (user.fansText.isNullOrEmpty()) user.fans.toString()
            else user.fansText
        // The product count is used when positive, otherwise the movie count. For example, product
        // 0, movie 5, love 30 and fansText "1200" produce "5作品    30点赞    1200粉丝".
        val works: String = (if (user.product > 0) user.product else user.movie).toString()
        binding.tvInfo.text = "$works" + "作品    " + "" + "${user.love}" + "点赞    " + fansText + "粉丝"
        // extra holds the subscription price, or "0" when none is given.
        upActivity.extra = user.subscribePrice ?: "0"
        binding.btnSubscription.text =
            if (!user.subscribeStatus) "订阅" + "${user.subscribePrice ?: "0"}" + "金币/月"
            else "已订阅 续订" + "${user.subscribePrice ?: "0"}" + "金币/月"
        binding.btnSubscription.setDebounceClick(onClick = MineDialogCallback(user, upActivity, binding))

        // Without menus, the pager and tabs are left unset. Any unknown menu type becomes a
        // post-list fragment.
        val menus = user.menus
        if (menus != null) {
            val fragments = menus.map { menu ->
                when (menu.type) {
                    "post_image" -> ImageFragment.newInstance(menu.filter ?: "", PostType.Image)
                    "movie_douyin" -> VideoListFragment.newInstance(menu.filter, layoutId = R.layout.item_media_short)
                    "movie_normal" -> VideoListFragment.newInstance(menu.filter)
                    else -> HomePostItemFragment.newInstance(menu.filter, PostType.Posts)
                }
            }
            val binding = upActivity.binding
            // The limit equals the page count, so every page stays alive once created.
            binding.viewPager.offscreenPageLimit = menus.size
            binding.viewPager.adapter = PagerAdapter(fragments, upActivity)
            // Tab titles come from the menu names in the same order as the fragments.
            upActivity.binding.tabLayout.setupWithViewPager(upActivity.binding.viewPager, menus.map { it.name })
        }
    }

    /**
     * p0 is the wallet binding, first the WalletActivity and second the recharge data.
     */
    private fun recharge(p0: Any?) {
        val binding = p0 as ActivityWalletBinding
        val wallet = first as WalletActivity
        val rechargeBean = second as RechargeBean

        // Stored so invoke1 can capture the balance from before the payment.
        wallet.balanceText = rechargeBean.balance
        binding.tvTips.text = rechargeBean.tips
        binding.ivBalance.text = rechargeBean.balance
        // The products are shown in a three-column grid with 8 dp spacing.
        binding.rv.grid(3).dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
            .setup(androidx.datastore.core.BindingHandler(29)).models = rechargeBean.products

        // Payment methods come only from the first product; with no products the list is empty and
        // the payment section is hidden.
        wallet.paymentMethods = rechargeBean.products?.firstOrNull()?.payments.orEmpty()
        if (wallet.paymentMethods.isEmpty()) {
            wallet.binding.tvPaymentTitle.isVisible = false
            wallet.binding.rvPayments.isVisible = false
            return
        }
        wallet.binding.tvPaymentTitle.isVisible = true
        wallet.binding.rvPayments.isVisible = true
        wallet.binding.rvPayments.linear()
            .setup(AdapterSetupHandler(wallet, 2))
            .models = wallet.paymentMethods
        // The list is posted so that selection runs after layout. An "alipay" entry is preferred,
        // and otherwise PaymentListScroller selects the first entry.
        val targetIndex = wallet.paymentMethods.indexOfFirst { it.type == "alipay" }
        when {
            targetIndex >= 0 -> wallet.binding.rvPayments.post(
                androidx.media3.exoplayer.drm.b_2(wallet, targetIndex, wallet.paymentMethods, 3)
            )
            wallet.paymentMethods.isNotEmpty() -> {
                wallet.binding.rvPayments.post(PaymentListScroller(wallet, wallet.paymentMethods))
            }
        }
    }
}
