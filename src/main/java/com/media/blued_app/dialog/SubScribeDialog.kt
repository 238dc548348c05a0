/*
 * Shows a creator's avatar, name, monthly subscription price and a list of tip lines, and passes
 * the subscribe tap to a MineDialogAction. The user travels in the fragment arguments, while the
 * listener is held only in memory and rebuilt in onCreate when missing. Back and outside touches
 * are disabled, so within this dialog only the close icon calls dismiss.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.DialogSubscribeBinding
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.mine.MineDialogAction
import com.media.blued_app.ui.mine.UpActivity
import net.media.app.R

class SubScribeDialog(): DialogFragment(R.layout.dialog_subscribe) {
    /** Kept in arguments, so a dialog the framework recreates (rotation, process restore) shows the same user. */
    val user: UserInfo by lazy { requireArguments().getParcelable<UserInfo>("user")!! }
    lateinit var listener: MineDialogAction
    private lateinit var binding:DialogSubscribeBinding

    /**
     * Callers use this constructor, while the empty primary one is what the framework calls when
     * it recreates the fragment.
     */
    constructor(user: UserInfo, listener: MineDialogAction) : this() {
        arguments = bundleOf("user" to user)
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_center)
        // A recreated dialog subscribes through its recreated page, as the page's own button does.
        if (!::listener.isInitialized) (requireActivity() as UpActivity).let { listener = MineDialogAction(2, it, it.binding) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSubscribeBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // The width is 80% of the screen, applied in onStart once the window exists.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding){
            ivAvatar.loadImage(user.headico)
            tvName.text=user.nickname
            btn.text="订阅${user.subscribePrice}金币/月"
            // The tap does not dismiss, so closing after a subscription is left to the listener.
            btn.setDefaultDebounceClick {
                listener.invoke()
            }
            ivDismiss.setDefaultDebounceClick {
                dismiss()
            }
            // Each entry of subscribeTips becomes one text row.
            rv.linear().setup {
                addType<String>(R.layout.item_subscribe_tips)
                onBind {
                    val m=getModel<String>()
                    val tv = itemView.findViewById<TextView>(R.id.tv_content)
                    tv.setText(m)
                }
            }.models=user.subscribeTips
        }
    }
}
