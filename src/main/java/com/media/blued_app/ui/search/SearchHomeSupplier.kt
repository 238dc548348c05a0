/*
 * Supplies values for SearchHomeActivity, with kind picking which one. Kind 0 reads the SearchType
 * from the launching intent's "type" extra. Kind 1 builds the two tab titles, and any other kind
 * builds the keyword and filter fragments. Kinds 1 and above read activity.searchType instead of
 * the intent.
 */
package com.media.blued_app.ui.search

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.media.blued_app.bean.SearchType

class SearchHomeSupplier(
    val activity: SearchHomeActivity,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            // Search type passed in the launching intent
            0 -> {
                SearchHomeActivity.DEFAULT_TAB
                (if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 the typed getParcelableExtra is used, and older versions use the
                    // untyped call with a safe cast. The !! throws a NullPointerException if the
                    // extra is missing or is not a SearchType.
                    activity.intent.getParcelableExtra("type", SearchType::class.java)
                } else {
                    activity.intent.getParcelableExtra<Parcelable>("type") as? SearchType
                })!!
            }

            // Tab titles for the current search type
            1 -> {
                SearchHomeActivity.DEFAULT_TAB
                // The first title is the same for every type. A type that matches none of the
                // branches falls through to the last list.
                if (activity.searchType == SearchType.Video) {
                    listOf("搜一搜", "视频库")
                } else if (activity.searchType == SearchType.Comics) {
                    listOf("搜一搜", "漫画库")
                } else if (activity.searchType == SearchType.Cartoon) {
                    listOf("搜一搜", "动漫库")
                } else if (activity.searchType == SearchType.Novel) {
                    listOf("搜一搜", "小说库")
                } else if (activity.searchType == SearchType.Short) {
                    listOf("搜一搜", "短剧库")
                } else if (activity.searchType == SearchType.Posts) {
                    listOf("搜一搜", "帖子库")
                } else if (activity.searchType == SearchType.Bt) {
                    listOf("搜一搜", "种子库")
                } else if (activity.searchType == SearchType.Image) {
                    listOf("搜一搜", "色图库")
                } else {
                    listOf("搜一搜", "黄游库")
                }
            }

            // Keyword and filter pages
            else -> {
                SearchHomeActivity.DEFAULT_TAB
                val value = activity.searchType
                // Both fragments receive the same type under the key "type", and their order in
                // the list matches the order of the tab titles.
                val fragment = KeyWordsFragment().also {
                    it.setArguments(
                        bundleOf(
                            "type" to value
                        )
                    )
                }
                val value1 = activity.searchType
                val fragment1 = FilterFragment().also {
                    it.setArguments(
                        bundleOf(
                            "type" to value1
                        )
                    )
                }
                listOf(fragment, fragment1)
            }
        }
    }
}
