/*
 * Mode selects the behaviour. Mode 0 runs when toggle mode changes: it notifies the activity if it
 * implements OnToggleChangeListener, then shows or hides the toggle bar and the select-all text.
 * Mode 1 marks the select-all text selected when every item is checked.
 */
package com.media.common.base.abs

import android.view.View
import com.drake.brv.BindingAdapter
import com.media.common.base.databinding.RefreshListLayoutBinding

@Suppress("UNCHECKED_CAST")
class ToggleVisibilityAction(
    private val fragment: AbstractListFragment,
    private val adapter: BindingAdapter,
    private val mode: Int
) : Function3<Int, Boolean, Boolean, Unit> {

    override fun invoke(position: Int, state: Boolean, isAll: Boolean) {
        when (mode) {
            0 -> {
                // The state argument is ignored here; the adapter's current toggleMode is read
                // directly.
                val isChecked = adapter.toggleMode
                if (fragment.activity is OnToggleChangeListener) {
                    (fragment.activity as OnToggleChangeListener).onToggleChanged()
                }
                val binding = fragment.binding
                val binding2 = binding as RefreshListLayoutBinding
                binding2.viewToggleModel.visibility = if (isChecked) View.VISIBLE else View.GONE
                // The select-all text is hidden in single-selection mode.
                binding2.textAll.visibility = if (adapter.singleMode) View.GONE else View.VISIBLE
                // Leaving toggle mode unchecks every item, so no selection carries over.
                if (!isChecked) {
                    adapter.checkedAll(false)
                }
            }
            else -> {
                (fragment.binding as RefreshListLayoutBinding).textAll.isSelected = isAll
            }
        }
    }
}
