/*
 * Sets up the shared block-list screen for cartoons. The tab item comes from the "bean" argument,
 * and the list is requested from "movie/home". Both the adapter and the search type use
 * SearchType.Cartoon.
 */
package com.media.blued_app.ui.mh.cartoon

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.adapter.HomeMediaAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.common.CommonBlockFragment

class CartoonBlockFragment : CommonBlockFragment() {

    companion object

    @Suppress("DEPRECATION")
    override fun getTopTab(): TopTabItem {
        val bean = arguments?.let {
            // API 33 added the typed getParcelable overload; older systems use the untyped call
            // with a safe cast, so a wrong type gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("bean", TopTabItem::class.java)
            } else {
                it.getParcelable<Parcelable>("bean") as? TopTabItem
            }
        }
        // Throws if the arguments or a TopTabItem under "bean" are missing.
        return bean!!
    }

    override fun getListUrl(): String = "movie/home"

    override fun createMediaAdapter(): HomeMediaAdapter =
        HomeMediaAdapter(SearchType.Cartoon)

    override fun getSearchType(): SearchType = SearchType.Cartoon
}
