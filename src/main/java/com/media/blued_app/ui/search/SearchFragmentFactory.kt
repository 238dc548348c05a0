/*
 * Supplies either the search type of a FilterFragment or the result list fragment for that type,
 * depending on kind. Kind 0 reads the "type" argument with the getParcelable form that suits the
 * running API level. Any other kind maps fragment.searchType to a new list fragment created with
 * an empty first argument. Callers must cast the Any result to the value they asked for.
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

class SearchFragmentFactory(private val fragment: FilterFragment,private val kind: Int) : () -> Any{
    override fun invoke(): Any {
        return when(kind){
            // Missing arguments, no "type" entry, or an entry of another class all end in a
            // NullPointerException. TIRAMISU and later use the typed lookup, while older releases
            // cast the untyped result.
            0 -> return fragment.arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("type", SearchType::class.java) else it.getParcelable<Parcelable>("type") as? SearchType
            } ?: throw NullPointerException()
            else -> return fragment.searchType.let {
                when(it){
                    SearchType.Comics -> {
                        ComicsListFragment.newInstance("", false)
                    }

                    SearchType.Dark, SearchType.Video -> {
                        VideoListFragment.newInstance("", null, false, fragment.searchType)
                    }

                    // Cartoon passes its own constant, while Dark and Video pass
                    // fragment.searchType through.
                    SearchType.Cartoon -> {
                        VideoListFragment.newInstance("", null, false, SearchType.Cartoon)
                    }

                    SearchType.Novel -> {
                        NovelListFragment.newInstance("", false)
                    }

                    SearchType.Short -> {
                        SkitListFragment.newInstance("", false)
                    }

                    SearchType.Posts -> {
                        HomePostItemFragment.newInstance("", PostType.Posts)
                    }

                    SearchType.Bt -> {
                        HomePostItemFragment.newInstance("", PostType.Bt)
                    }

                    SearchType.Image -> {
                        ImageFragment.newInstance("", PostType.Image)
                    }

                    else -> {
                        // Any type not matched above falls through to the Game image list.
                        ImageFragment.newInstance("", PostType.Game)
                    }
                }
            }
        }
    }
}
