/*
 * Serves as a two-argument callback for the welcome screen's site list. Mode 0 sets up a
 * BindingAdapter so that string items render with item_site and a tap on btn opens the bound
 * string through AdRouter. Other modes read the arguments as a view holder and a position and open
 * that holder's string directly.
 */
package com.media.blued_app.ui

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.talrorel.core.impl.storage.message.db.dao.RoomQueryDispatcher
import com.media.blued_app.AdRouter

import net.media.app.R

class WelcomeSetupHandler(private val activity: WelcomeActivity, private val mode: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val activity = activity
        when (mode) {
            0 -> {
                val adapter = p1 as BindingAdapter
                // The second argument is only cast, so a value that is not a RecyclerView throws
                // here even though it is unused.
                p2 as RecyclerView
                adapter.addType<String>(R.layout.item_site)
                adapter.onBind(RoomQueryDispatcher(28))
                adapter.onClick(R.id.btn) {
                    AdRouter.openUrl(activity, getModel<String>())
                }
                return

            }
            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                p2 as Int
                AdRouter.openUrl(activity, holder.getModel<String>())
                return
            }
        }
    }
}
