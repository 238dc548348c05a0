/*
 * Handles HomeTagFragment list events by kind: kind 0 styles a bound row, kind 1 toggles ivSwitch,
 * and any other kind passes a BlockList and the fragment to DispatchLambda along with the fragment
 * binding.
 */
package com.media.blued_app.ui.common

import com.drake.brv.BindingAdapter
import com.media.blued_app.databinding.ItemVideo5Binding
import com.media.blued_app.entity.BlockList

class HomeTagCallback(private val fragment: HomeTagFragment, private val kind: Int) : Function1<Any?, Unit> {
    override final fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val itemBinding = holder.getBinding<ItemVideo5Binding>()

                // Assigned on every bind, so a recycled row loses a stale selection.
                itemBinding.root.isSelected = holder.absoluteAdapterPosition == fragment.tabIndex
            }

            1 -> {
                fragment.binding.ivSwitch.toggle()
            }

            else -> {
                val it = p1 as BlockList

                androidx.datastore.core.DispatchLambda(27, fragment, it).invoke(fragment.binding)
            }
        }
    }
}
