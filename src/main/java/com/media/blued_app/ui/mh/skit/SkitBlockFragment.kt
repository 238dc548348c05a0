/*
 * Sets up the shared block list screen for short videos, using the "movie/home" path and a
 * short-type adapter, with its tab taken from the "bean" argument that SkitFragment supplies.
 */
package com.media.blued_app.ui.mh.skit

import android.os.Build
import android.os.Parcelable

import androidx.activity.e

import com.media.blued_app.adapter.HomeMediaAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.common.CommonBlockFragment

class SkitBlockFragment : CommonBlockFragment() {
    override fun getListUrl() = "movie/home"

    override fun createMediaAdapter() = HomeMediaAdapter(SearchType.Short)

    override fun getTopTab(): TopTabItem {
        val item = arguments?.run {
            // From API 33 the argument is read through e.z; older versions use the untyped
            // getParcelable with a safe cast.
            if (Build.VERSION.SDK_INT >= 33) {
                e.z(this) as TopTabItem?
            } else {
                getParcelable<Parcelable>("bean") as? TopTabItem
            }
        }
        // Throws if the fragment was created without arguments or without a TopTabItem under
        // "bean".
        return item!!
    }

    override fun getSearchType() = SearchType.Short

    companion object
}
