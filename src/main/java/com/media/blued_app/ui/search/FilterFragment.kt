/*
 * The fragment fetches filter groups for its search type and hosts contentFragment inside
 * frag_content. initViews first runs FilterFragmentHandler(this, 1) on the binding, then calls
 * retry, then adds the child fragment. retry picks an endpoint, builds a fresh parameter map and a
 * RetryFlow, and collects it for the fragment's lifecycle. Each parsed result goes to
 * FilterFragmentHandler(this, 0).
 */
package com.media.blued_app.ui.search

import androidx.fragment.app.Fragment
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.FragmentFilterBinding
import com.media.blued_app.entity.FilterItem
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import net.bqmwdlcu.kkmhukqm.R

class FilterFragment : BaseFragment<FragmentFilterBinding>() {

    /**
     * Lazy, so it is resolved once on first read, which is the first retry call, and stays fixed
     * after that.
     */
    val searchType by lazy { SearchFragmentFactory(this, 0)() as SearchType }

    val contentFragment: Fragment by lazy {
        SearchFragmentFactory(this, 1)() as Fragment
    }

    /** How far the app bar has collapsed, 0 to 1; ToolbarOffsetListener fades the toolbar with it. */
    @JvmField
    var scrollOffset = 0f

    override fun initViews() {
        FilterFragmentHandler(this, 1)(binding)
        retry()
        childFragmentManager.beginTransaction()
            .add(R.id.frag_content, contentFragment)
            .commit()
    }


    fun retry() {

        // Filter endpoint for the current search type
        val bizName = when (searchType) {
            // Video, Cartoon, Short and Dark all share the movie endpoint, and any type not listed
            // falls through to post/filter.
            SearchType.Video -> "movie/filter"
            SearchType.Cartoon -> "movie/filter"
            SearchType.Short -> "movie/filter"
            SearchType.Dark -> "movie/filter"
            SearchType.Comics -> "comics/filter"
            SearchType.Novel -> "novel/filter"
            else -> "post/filter"
        }

        val position = searchType.position
        // position is added only when it is non-null, so a type without one sends an empty map.
        val paramsbuilder = hashMapOf<String, Any>().also {
            if (position != null) it["position"] = position
        }

        val builder = com.amazonaws.regions.a_2.t(paramsbuilder, bizName)

        RetryFlow(builder).lifecycle(this, { FilterFragmentHandler(this, 0)(it) })
    }


    /**
     * Equality and hashCode both use index and list, so two Menu(2, sameList) instances are equal
     * and hash alike.
     */
    class Menu(val index: Int, val list: List<FilterItem>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Menu) return false
            if (list != other.list) return false
            return index == other.index
        }

        override fun hashCode(): Int = list.hashCode() * 31 + index.hashCode()

        override fun toString(): String = "Menu(list=$list, index=$index)"
    }
    val params = hashMapOf<String, Any>()

    companion object
}
