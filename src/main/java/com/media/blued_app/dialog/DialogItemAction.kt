/*
 * Shared two-argument callback for dialog lists, dispatched by action code: 0 and any code other
 * than 1 store a clicked row's position in AlarmDialog or SpeedDialog and redraw the list, while 1
 * sets up the episode-group adapter of ShortDramaDetailDialog. What target and adapter hold
 * depends on the code, and mismatched casts throw.
 */
package com.media.blued_app.dialog

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.media.blued_app.databinding.DialogShortDramaDetailBinding
import net.media.app.R

class DialogItemAction(
    val action: Int,
    val target: Any?,
    val adapter: Any?
) : Function2<Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, value: Any?) {
        when (action) {
            0 -> {
                // notifyDataSetChanged rebinds every row, so both the previously selected row and
                // the new one refresh their highlight.
                val holder = receiver as BindingAdapter.BindingViewHolder
                value as Int
                (target as AlarmDialog).selectedPosition =
                    holder.absoluteAdapterPosition
                (adapter as BindingAdapter).notifyDataSetChanged()
            }

            1 -> {
                val groupAdapter = receiver as BindingAdapter
                value as RecyclerView

                groupAdapter.addType<String>(R.layout.item_short_drama_episode_group)

                val dialog = target as ShortDramaDetailDialog
                groupAdapter.onBind(ShortDramaDetailDialogLambda(dialog, 3))
                with(groupAdapter) {
                    // In this branch the adapter argument holds the dialog's view binding, not an
                    // adapter.
                    R.id.txt.onClick(
                        ShortDramaEpisodeGroupClickLambda(dialog, groupAdapter, adapter as DialogShortDramaDetailBinding)
                    )
                }
            }

            else -> {
                val holder = receiver as BindingAdapter.BindingViewHolder
                value as Int
                (target as SpeedDialog).selectedIndex =
                    holder.absoluteAdapterPosition
                (adapter as BindingAdapter).notifyDataSetChanged()
            }
        }
    }
}
