/*
 * Configures the full-screen player's line and speed lists and handles line clicks, with kind
 * choosing the branch each invoke runs. Kinds 0 and 2 register the row layout, a
 * FullPlayerViewCallback binder of kind 3 or 2, and a click handler on the tv view. A line click
 * switches the player's line and hides the line list, and the remaining kind maps a position to 2
 * or 1 from the captured value.
 */
package com.media.blued_app.widget

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.media.blued_app.adapter.ListActionHandler
import com.media.blued_app.entity.VideoLine

import net.bqmwdlcu.kkmhukqm.R

public class VideoLineSetupCallback(
    private val captured: Any, private val kind: Int
) : Function2<Any, Any, Any> {
    @SuppressLint("SetTextI18n")
    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val adapter = p1 as BindingAdapter
                p2 as RecyclerView
                adapter.addType<VideoLine>(R.layout.item_speed_tv)

                val playerView = captured as FullPlayerView
                adapter.onBind(FullPlayerViewCallback(playerView, 3))
                val onLineClick = VideoLineSetupCallback(playerView, 1)
                // Each click passes the holder and the clicked view id to a kind 1 instance.
                adapter.onClick(R.id.tv) { onLineClick(this, it) }
                return Unit
            }
            1 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                p2 as Int
                val line = holder.getModel<VideoLine>()
                val playerView = captured as FullPlayerView
                playerView.switchToLine(line)
                playerView.lineRv.visibility = View.GONE
                return Unit
            }
            2 -> {
                val adapter = p1 as BindingAdapter
                p2 as RecyclerView
                adapter.addType<FullPlayerView.Speed>(R.layout.item_speed_tv)

                val playerView = captured as FullPlayerView
                adapter.onBind(FullPlayerViewCallback(playerView, 2))
                val onSpeedClick = ListActionHandler(10, playerView, adapter)
                adapter.onClick(R.id.tv) { onSpeedClick(this, it) }
                return Unit
            }

            else -> {
                val position = p1 as Int
                p2 as BindingAdapter

                // For example, position 0 with captured "1" returns 2, and any other position or
                // string returns 1. A captured value that is not a String fails the cast only when
                // the position is 0.
                if (position == 0 && captured as String == "1") {
                    return 2
                }
                return 1
            }
        }
    }
}
