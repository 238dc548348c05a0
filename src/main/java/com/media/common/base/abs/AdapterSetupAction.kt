/*
 * Mode selects the behaviour. Mode 0 receives the adapter and RecyclerView from setup(), hands
 * them to the fragment, attaches bind, toggle, checked and payload callbacks, and then registers a
 * data observer. Mode 1 is the payload callback and receives a view holder with its payload list.
 */
package com.media.common.base.abs

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

@Suppress("UNCHECKED_CAST")
class AdapterSetupAction(
    private val fragment: AbstractListFragment,
    private val mode: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val adapter = p1 as BindingAdapter
                val list = p2 as RecyclerView
                // The fragment's own setup runs first and sees the adapter before any of the
                // callbacks below are attached.
                fragment.setupAdapter(adapter, list)

                // ListFragmentBindingAction mode 1 forwards each bound holder and its model to
                // fragment.onItemBind.
                adapter.onBind(ListFragmentBindingAction(
                    fragment,
                    mode =  1
                ))
                // Toggle and checked events share one class. Mode 0 reacts to entering or leaving
                // toggle mode, and mode 1 mirrors the all-checked flag onto the select-all text.
                adapter.onToggle(ToggleVisibilityAction(
                    fragment,
                    adapter,
                    mode =  0
                ))
                adapter.onChecked(ToggleVisibilityAction(
                    fragment,
                    adapter,
                    mode =  1
                ))
                adapter.onPayload(AdapterSetupAction(
                    fragment,
                    mode =  1
                ))

                // This runs after every callback is installed, so the fragment can replace any of
                // them here.
                fragment.onAdapterSetup(adapter)
                adapter.registerAdapterDataObserver(AbstractListFragmentDataObserver(fragment))
            }
            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val payloads = p2 as List<*>
            }
        }
    }
}
