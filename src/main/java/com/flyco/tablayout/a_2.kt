package com.flyco.tablayout

import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.notice.AppDialog
import com.media.blued_app.ui.home.HomeFragment
import com.media.blued_app.ui.mh.MhFragment
import com.media.common.base.abs.AbstractListFragment

/**
 * Click listeners chosen by kind: 5 closes the app dialog, 6 and 7 take down the floating bottom
 * ad of the home and comics pages, 9 selects or clears every row of a list page.
 */
class a_2(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            5 -> (target as AppDialog).dismiss()
            6 -> (target as HomeFragment).fxControl.cancel()
            7 -> (target as MhFragment).floatingControl.cancel()
            else -> {
                val fragment = target as AbstractListFragment
                // The select-all view shows whether every row is checked, so a click flips that.
                fragment.binding.list.bindingAdapter.checkedAll(!fragment.binding.textAll.isSelected)
            }
        }
    }
}
