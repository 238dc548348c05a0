/*
 * Sets up the shared block list for novels: the list loads from "novel/home", items bind through a
 * novel-typed HomeMediaAdapter, and the top tab comes from the "bean" argument that NovelFragment
 * attaches.
 */
package com.media.blued_app.ui.mh.novel

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.adapter.HomeMediaAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.common.CommonBlockFragment

class NovelBlockFragment : CommonBlockFragment() {
    override fun getListUrl(): String = "novel/home"

    override fun createMediaAdapter(): HomeMediaAdapter = HomeMediaAdapter(SearchType.Novel)

    override fun getTopTab(): TopTabItem {
            val bundle = arguments
            // The typed getParcelable runs on API 33 and later, and the untyped call with a safe
            // cast runs on older releases. A missing bundle, a missing key or a wrong type makes
            // the assertion throw.
            val item = if (bundle == null) {
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("bean", TopTabItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("bean") as? TopTabItem
            }
            return item!!
        }

    companion object
}
