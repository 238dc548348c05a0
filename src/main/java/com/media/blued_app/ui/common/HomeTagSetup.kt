/*
 * Configures HomeTagFragment's BindingAdapter and its row clicks by kind: kinds 1, 2 and 3
 * register MediaList with a layout and a root click handler, and any other kind is that click
 * handler, opening TagDetailsActivity for the clicked row. Kinds 1 and 2 route clicks back through
 * a new HomeTagSetup with kind 4 or 0, which both fall to the else branch.
 */
package com.media.blued_app.ui.common

import com.drake.brv.BindingAdapter
import com.media.blued_app.adapter.ListActionHandler
import com.media.blued_app.entity.MediaList
import net.bqmwdlcu.kkmhukqm.R

class HomeTagSetup(private val fragment: HomeTagFragment, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override final fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            1 -> {
                val adapter = p1 as BindingAdapter

                // Only style video_2 uses item_video2; a null bean or any other style gives
                // item_video3.
                val layoutId = if (fragment.bean?.style == "video_2") R.layout.item_video2 else R.layout.item_video3

                with(adapter) {
                    addType<MediaList>(layoutId)

                    R.id.root.onClick(HomeTagSetup(fragment, 4))
                }
            }

            2 -> {
                val adapter = p1 as BindingAdapter

                with(adapter) {
                    addType<MediaList>(R.layout.item_video4)

                    R.id.root.onClick(HomeTagSetup(fragment, 0))
                }
            }

            3 -> {
                val adapter = p1 as BindingAdapter

                with(adapter) {
                    addType<MediaList>(R.layout.item_video5)

                    onBind(HomeTagCallback(fragment, 0))
                    R.id.root.onClick(ListActionHandler(5, fragment, adapter))
                }
            }

            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val p = p2 as Int

                val model = com.amazonaws.regions.a_2.i(p, holder, "\$this\$onClick") as MediaList
                TagDetailsActivity.start(fragment.requireContext(), model.filter, model.name, fragment.searchType, model.style)
            }
        }
    }
}
