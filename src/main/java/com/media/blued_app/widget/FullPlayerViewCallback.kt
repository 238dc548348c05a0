/*
 * Binds and handles the full-screen player's speed and line lists and several of its buttons,
 * using one class whose kind, fixed at construction, picks the branch each invoke runs. Click
 * branches expect a View and bind branches a BindingViewHolder, so a wrong argument type fails the
 * cast with ClassCastException. Every branch reads or changes state held by the captured
 * FullPlayerView, such as speed, speedList, lineList and currentLineIndex.
 */
package com.media.blued_app.widget

import android.annotation.SuppressLint
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.media.blued_app.databinding.ItemSpeedTvBinding
import com.media.blued_app.entity.VideoLine

public class FullPlayerViewCallback(
    private val playerView: FullPlayerView, private val kind: Int,
) : Function1<Any, Unit> {
    @SuppressLint("SetTextI18n")
    override fun invoke(p1: Any): Unit {
        when (kind) {
            0 -> {
                val view = p1 as View
                playerView.toggleMute()
                return Unit
            }

            1 -> {
                p1 as View

                // The speed models are reassigned on every click before toggling, and any
                // visibility other than VISIBLE, including INVISIBLE, becomes VISIBLE.
                playerView.speedRv.models = playerView.speedList
                val speedRv = playerView.speedRv
                speedRv.visibility = if (speedRv.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                return Unit
            }

            2 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val tv = holder.getBinding<ItemSpeedTvBinding>().tv
                val item = holder.getModel<FullPlayerView.Speed>()
                tv.text = item.name
                // A row is selected only when its speed exactly equals the player's current speed.
                tv.isSelected = playerView.speed == item.speed
                return Unit
            }

            3 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val tv = holder.getBinding<ItemSpeedTvBinding>().tv
                val item = holder.getModel<VideoLine>()

                val layoutParams = tv.layoutParams
                layoutParams.width = SizeUtils.dp2px(120f)
                tv.layoutParams = layoutParams

                tv.text = item.name
                // 与当前线路为同一对象、id 相同或下标相同时选中
                val current = if (playerView.lineList.isNotEmpty()) playerView.lineList.getOrNull(
                    playerView.currentLineIndex.coerceAtMost(playerView.lineList.lastIndex)
                ) else null
                tv.isSelected = current != null && (item === current ||
                        (!item.id.isNullOrBlank() && item.id == current.id) ||
                        playerView.lineList.indexOf(item) == playerView.currentLineIndex)
                return Unit
            }

            4 -> {
                p1 as View
                playerView.onTrialEndCallback?.invoke()
                return Unit
            }

            5 -> {
                p1 as View
                playerView.onTrialEndCallback?.invoke()
                return Unit
            }

            6 -> {
                p1 as View
                playerView.hideTrialEndOverlay()

                return Unit
            }

            else -> {
                p1 as View
                playerView.onTrialEndCallback?.invoke()
                return Unit
            }
        }
    }
}
