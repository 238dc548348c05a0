/*
 * Lets the user pick how many images or videos to pay for and shows the coin total as they change
 * the count. The quantity field is shared by the ± listeners and updatePrice. updatePrice reads
 * the unit price for the media type from GlobalData.systemInfo on every call, so it uses the
 * latest config. Confirming calls onRecharged on the host activity, if it implements
 * RechargeListener, and then dismisses. show() opens at most one instance under its tag, and only
 * while the activity and its FragmentManager can still take a transaction.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.ImSystemConfig
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.ext.showDialogSafely
import com.media.blued_app.util.UserStateSync
import net.bqmwdlcu.kkmhukqm.R

/**
 * 私聊图片/视频消费前充值弹窗。
 *
 * - 支持±步进修改数量。
 * - 根据图片/视频类型使用对应单价计算金币总价。
 */
class ImMediaRechargeDialog : DialogFragment(R.layout.dialog_im_media_recharge) {

    /**
     * apiValue is the string that show() stores in the arguments, and mediaTypeLazy matches
     * entries against it.
     */
    enum class MediaType(val apiValue: String) { IMAGE("image"), VIDEO("video") }

    /**
     * The argument is a type's apiValue, "image" or "video", as both callers pass it. Any other
     * text, or a missing argument, throws on first access.
     */
    private val mediaTypeLazy by lazy { MediaType.entries.first { it.apiValue == arguments?.getString(ARG_MEDIA_TYPE) } }

    /**
     * This is the first read of mediaTypeLazy, so a bad or missing media type throws here, before
     * any view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 图片与视频的默认数量均为 1
        quantity = when (mediaTypeLazy) {
            // Every type starts at 1, and quantity is reset to 1 whenever the fragment is created
            // again. The when is exhaustive, so a new MediaType entry needs its own branch.
            MediaType.IMAGE, MediaType.VIDEO -> 1
        }
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /** 当前选择的数量。 */
    private var quantity = 1

    /**
     * Builds the view once: the title per type, the quantity buttons, the pay button, the VIP
     * entry and cancel. It then renders the starting price.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mediaType = mediaTypeLazy

        // 标题
        val titleRes = when (mediaType) {
            MediaType.IMAGE -> R.string.private_message_media_recharge_image_title
            MediaType.VIDEO -> R.string.private_message_media_recharge_video_title
        }
        view.findViewById<TextView>(R.id.tv_title)?.setText(titleRes)

        // 数量增减
        view.findViewById<View>(R.id.btn_minus)?.setOnClickListener {
            // Quantity never goes below 1; at 1, a tap on minus does nothing and the text is not
            // redrawn.
            if (quantity > 1) { quantity--; updatePrice(view) }
        }
        view.findViewById<View>(R.id.btn_plus)?.setOnClickListener {
            // The shown code sets no upper limit; each tap redraws the quantity, the payable text
            // and the pay button.
            quantity++; updatePrice(view)
        }

        // 确认支付
        view.findViewById<View>(R.id.btn_confirm_pay)?.setDebounceClick(1000L, onClick = {
            (activity as? RechargeListener)?.onRecharged()  // 告知调用方已确认充值
            dismissAllowingStateLoss()
        })

        // 开通 VIP：已是 VIP 则隐藏，否则展示
        val btnOpenVip = view.findViewById<View>(R.id.btn_open_vip)
        btnOpenVip?.apply {
            // Non-VIP users see the button and VIP users do not. The check runs once, when the
            // view is built.
            visibility = if (!UserStateSync.isImVip()) View.VISIBLE else View.GONE
        }
        // The tip text and the click handler are set only when the button is visible. A missing or
        // blank openVipTip falls back to the string resource.
        if (btnOpenVip != null && btnOpenVip.visibility == View.VISIBLE) {
            view.findViewById<TextView>(R.id.tv_open_vip)?.text =
                GlobalData.systemInfo?.im?.openVipTip
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
                    ?: getString(R.string.free_greetings_open_vip)
            btnOpenVip.setDebounceClick(1000L, onClick = {
                dismissAllowingStateLoss()
            })
        }

        // 取消
        view.findViewById<View>(R.id.btn_cancel)?.setDebounceClick(1000L, onClick = { dismissAllowingStateLoss() })

        // Draws the starting quantity and total before any ± tap.
        updatePrice(view)

        super.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /** 更新金额显示。 */
    private fun updatePrice(view: View) {
        // Reads the unit price for the current type each time, so a change in
        // GlobalData.systemInfo is used on the next redraw.
        val mediaType = mediaTypeLazy
        val price = when (mediaType) {
            MediaType.IMAGE -> GlobalData.systemInfo?.im?.imagePrice
            MediaType.VIDEO -> GlobalData.systemInfo?.im?.videoPrice
        }
        val total = ImSystemConfig.calculateCoinTotal(price, quantity)
        view.findViewById<TextView>(R.id.tv_quantity)?.text = "$quantity"
        // 应付金额
        view.findViewById<TextView>(R.id.tv_payable)?.let {
            val full = getString(R.string.private_message_media_payable, total)
            // Colouring works only if the formatted resource contains exactly this text; for
            // example, a total of 30 needs "30金币". Otherwise indexOf gives -1 and the payable text
            // is shown without colour.
            val highlight = "${total}金币"
            val ssb = SpannableString(full)
            val start = full.indexOf(highlight)
            if (start >= 0) {
                ssb.setSpan(
                    ForegroundColorSpan(requireContext().getColor(R.color.colorAccent2)),
                    start, start + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            it.text = ssb
        }
        // 确认支付按钮
        view.findViewById<TextView>(R.id.btn_confirm_pay)?.text =
            getString(R.string.private_message_media_confirm_pay, total)
    }

    /**
     * 充值完成后的回调。
     */
    fun interface RechargeListener {
        /**
         * Called by the pay button just before the dialog dismisses, and only when the host
         * activity implements this interface.
         */
        fun onRecharged()
    }

    companion object {
        private const val ARG_MEDIA_TYPE = "arg_media_type"

        /**
         * mediaType must be an apiValue, "image" or "video"; any other string makes the dialog
         * throw in onCreate.
         */
        fun show(
            activity: FragmentActivity,
            mediaType: String,
        ) {
            // Returns without showing when the activity is finishing or destroyed.
            if (activity.isFinishing || activity.isDestroyed) return
            val fm = activity.supportFragmentManager
            // Returns when the state is already saved, so the fragment transaction is never
            // attempted.
            if (fm.isStateSaved) return
            // The fixed tag stops a second dialog from opening while one is still attached.
            if (fm.findFragmentByTag("im_media_recharge_dialog") != null) return
            ImMediaRechargeDialog().apply {
                arguments = bundleOf(ARG_MEDIA_TYPE to mediaType)
            }.showDialogSafely(fm, "im_media_recharge_dialog")
        }
    }
}
