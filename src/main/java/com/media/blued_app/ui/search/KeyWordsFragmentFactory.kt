/*
 * Supplies two values for KeyWordsFragment through one callable whose switchKey picks the result.
 * Key 0 reads the SearchType stored in the fragment's arguments under "type". On API 33 and later
 * it uses the class-typed getParcelable, and on older versions it casts the result. Any other key
 * builds the result list fragment that matches the fragment's searchType, each created with an
 * empty first argument.
 */
package com.media.blued_app.ui.search

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.bean.PostType
import com.media.blued_app.bean.SearchType
import com.media.blued_app.ui.common.ComicsListFragment
import com.media.blued_app.ui.common.NovelListFragment
import com.media.blued_app.ui.common.SkitListFragment
import com.media.blued_app.ui.common.VideoListFragment
import com.media.blued_app.ui.posts.image.ImageFragment
import com.media.blued_app.ui.posts.post.HomePostItemFragment

class KeyWordsFragmentFactory(val fragment: KeyWordsFragment, val switchKey: Int) : () -> Any {

    override fun invoke(): Any = when (switchKey) {
        // Search type passed in the fragment arguments
        0 -> fragment.let { keyWordsFragment ->
                val arguments = keyWordsFragment.arguments
                val searchType = if (arguments != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("type", SearchType::class.java)
                    } else {
                        (arguments.getParcelable<Parcelable>("type") as? SearchType)
                    }
                } else {
                    null
                }
                // Throws NullPointerException when the arguments are missing, have no "type" entry
                // or hold something that is not a SearchType.
                searchType!!
            }

        // Result list fragment for the search type
        else -> fragment.let { keyWordsFragment2 ->
                when (keyWordsFragment2.searchType) {
                    SearchType.Video -> VideoListFragment.newInstance("", true)
                    SearchType.Comics -> ComicsListFragment.newInstance("", false)
                    // Cartoon reuses the video list, which is told its type through the type
                    // argument.
                    SearchType.Cartoon -> VideoListFragment.newInstance("", type = SearchType.Cartoon)
                    SearchType.Novel -> NovelListFragment.newInstance("", false)
                    SearchType.Short -> SkitListFragment.newInstance("", false)
                    SearchType.Posts -> HomePostItemFragment.newInstance("", PostType.Posts)
                    SearchType.Bt -> HomePostItemFragment.newInstance("", PostType.Bt)
                    SearchType.Image -> ImageFragment.newInstance("", PostType.Image)
                    else -> ImageFragment.newInstance("", PostType.Game)
                }
            }
    }
}
