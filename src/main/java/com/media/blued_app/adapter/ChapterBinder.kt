/*
 * Binds views for two kinds of receiver, picked by mode: mode 0 treats the receiver as a list row
 * holder and styles a chapter row, and any other mode treats it as an ActivityUpBinding and sets
 * up the profile header buttons. Both paths read the same isSelf and isWatch flags, which are
 * fixed when the object is built. The receiver is cast with as, so a receiver that does not match
 * the mode throws ClassCastException.
 */
package com.media.blued_app.adapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.media.blued_app.databinding.ActivityUpBinding
import com.media.blued_app.databinding.ItemChapterBinding
import com.media.blued_app.entity.ChapterItem
import net.media.app.R

class ChapterBinder(val mode: Int, val isSelf: Boolean, val isWatch: Boolean) :
    (Any) -> Unit {
    override fun invoke(receiver: Any) {
        when (mode) {
            0 -> {
                val holder = receiver as BindingAdapter.BindingViewHolder
                val binding = holder.getBinding<ItemChapterBinding>()
                val chapter = holder.getModel<ChapterItem>()
                val context = holder.context

                // These overrides apply only when isSelf is true and are not undone when it is
                // false: the cover height becomes 56dp and the name turns white.
                if (isSelf) {
                    binding.ivCover.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = SizeUtils.dp2px(56F)
                    }
                    binding.tvName.setTextColor(context.getColor(R.color.white))
                }
                // 封面
                binding.ivCover.isGone = !isWatch
                // 类型
                val text = if (isWatch) "观看" else "阅读"
                // The branch order matters because canView is checked before type. A "vip" chapter
                // with canView true gets the watch or read label on the free background, and any
                // unknown type falls through to the "免费" free style.
                when {
                    chapter.canView -> {
                        binding.tvType.setText(text)
                        binding.tvType.setBackgroundResource(R.drawable.btn_chapter_free)
                        binding.tvType.setTextColor(context.getColor(R.color.colorAccent))
                    }
                    chapter.type == "money" -> {
                        binding.tvType.setText("金币")
                        binding.tvType.setBackgroundResource(R.drawable.btn_chapter_money)
                        binding.tvType.setTextColor(context.getColor(R.color.white))
                    }
                    chapter.type == "vip" -> {
                        binding.tvType.setText("VIP")
                        binding.tvType.setBackgroundResource(R.drawable.btn_chapter_vip)
                        binding.tvType.setTextColor(context.getColor(R.color.white))
                    }
                    else -> {
                        binding.tvType.setText("免费")
                        binding.tvType.setBackgroundResource(R.drawable.btn_chapter_free)
                        binding.tvType.setTextColor(context.getColor(R.color.colorAccent))
                    }
                }
            }

            else -> {
                val binding = receiver as ActivityUpBinding
                // state is true only when viewing another user in watch mode. For example,
                // isSelf=false and isWatch=true shows the private message button, and the follow
                // button is then placed beside it.
                val state = !isSelf && isWatch
                binding.btnFocus.isGone = isSelf
                binding.btnPrivateMessage.isVisible = state
                binding.btnSubscription.isGone = isSelf

                // The constraints are changed only when the follow button is visible, which is
                // when isSelf is false.
                if (!isSelf) {
                    // 关注按钮 layout margin
                    binding.btnFocus.updateLayoutParams<ConstraintLayout.LayoutParams> {

                        // Only one end constraint stays active and the other is cleared with
                        // UNSET. With the private message button shown, the follow button ends at
                        // its start with an 8dp margin. Otherwise it attaches to the parent end
                        // with 12dp.
                        if (state) {
                            endToStart = R.id.btn_private_message
                            endToEnd = ConstraintLayout.LayoutParams.UNSET
                            marginEnd = SizeUtils.dp2px(8f)
                        } else {
                            endToStart = ConstraintLayout.LayoutParams.UNSET
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            marginEnd = SizeUtils.dp2px(12f)
                        }
                    }
                }
            }
        }
    }

}
