/*
 * Shows search keywords for one search type. initViews first hands the binding to
 * KeyWordsActionCallback, then retry requests keywords for the type and passes each decoded
 * SearchItem to the callback. Every list delivered by the search DAO's getAllItems is also handed
 * to it. HistoryVisibilityObserver reads historyHidden and leaves the history section alone while
 * it is true.
 */
package com.media.blued_app.ui.search

import com.amazonaws.regions.a_2
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.media.blued_app.bean.PostType
import com.media.blued_app.bean.SearchType
import com.media.blued_app.dao.LocalDataBase
import com.media.blued_app.databinding.FragmentKeyWordsBinding
import com.media.blued_app.ui.common.ComicsListFragment
import com.media.blued_app.ui.common.NovelListFragment
import com.media.blued_app.ui.common.SkitListFragment
import com.media.blued_app.ui.common.VideoListFragment
import com.media.blued_app.ui.posts.image.ImageFragment
import com.media.blued_app.ui.posts.post.HomePostItemFragment
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle

class KeyWordsFragment : BaseFragment<FragmentKeyWordsBinding>() {

    /**
     * While true, HistoryVisibilityObserver skips its updates, so the history section keeps
     * whatever visibility it was last given.
     */
    var historyHidden = false

    /**
     * Read from the "type" argument. The !! makes the first access throw when the argument is
     * missing, so arguments must be set before initViews runs.
     */
    val searchType by lazy {
        requireArguments().getParcelable<SearchType>("type")!!
    }

    val searchTarget by lazy {
        when (searchType) {
            SearchType.Comics -> {
                ComicsListFragment()
            }

            SearchType.Dark, SearchType.Video -> {
                VideoListFragment()
            }

            SearchType.Novel -> {
                NovelListFragment()
            }

            SearchType.Short -> {
                SkitListFragment()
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
                ImageFragment.newInstance("", PostType.Game)
            }
        }
    }

    /**
     * The binding goes to the callback in mode 2 before the keyword request starts. History lists
     * arrive in mode 3, and each subscription is tied to this fragment's lifecycle.
     */
    override fun initViews() {
        KeyWordsActionCallback(this, 2)(binding)
        retry()
        LocalDataBase.database.searchDao().getAllItems().lifecycle(this, {
            KeyWordsActionCallback(this, 3)(it)
        })
    }

    /**
     * Maps the type to an endpoint. Video and Dark give "movie/keywords", and any type not listed,
     * such as Posts or Image, falls to "post/keywords".
     */
    fun retry() {
        val url = when (searchType) {
            SearchType.Comics -> "comics/keywords"

            SearchType.Novel -> "novel/keywords"

            SearchType.Video, SearchType.Dark -> "movie/keywords"

            else -> "post/keywords"
        }
        val params = HashMap<String, Any>()
        // position is sent only when the type defines one; otherwise the request goes out with
        // empty params.
        val position = searchType.position
        if (position != null) {
            params["position"] = position
        }
        // Raw response bodies are turned into SearchItem objects by SearchItemFlow, and each one
        // reaches the callback in mode 1.
        SearchItemFlow(a_2.t(params, url)).lifecycle(this, { item ->
            KeyWordsActionCallback(this, 1)(item)
        })
    }

    companion object
}
