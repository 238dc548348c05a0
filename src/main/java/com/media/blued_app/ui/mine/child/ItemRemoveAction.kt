/*
 * Callback that removes its view holder's row from the adapter and ignores the argument it is
 * called with.
 */
package com.media.blued_app.ui.mine.child

import com.drake.brv.BindingAdapter
import com.media.blued_app.ext.removeItem

class ItemRemoveAction(
    val adapter: BindingAdapter,
    val holder: BindingAdapter.BindingViewHolder,
    val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (actionType) {
            0 -> {
                // The position is read when the callback fires, so rows removed earlier are
                // accounted for.
                adapter.removeItem(holder.absoluteAdapterPosition)
            }
            else -> {
                adapter.removeItem(holder.absoluteAdapterPosition)
            }
        }
    }
}
