/*
 * Builds a value on demand, picked by type: 0 gives a pager adapter over the main activity's tab
 * fragments, and any other type gives the web activity's KEY_URL extra.
 */
package com.media.blued_app.ui

import androidx.fragment.app.Fragment

import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity

class LazyValueProvider(private val activity: BaseActivity<*>, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(type) {
            0 -> PagerAdapter((activity as MainActivity).tabFragments as ArrayList<Fragment>, activity)
            else -> (activity as WebActivity).intent.getStringExtra("KEY_URL")
        }
    }
}
