package com.media.blued_app.ui.search

import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.FragmentFilterBinding
import com.media.blued_app.entity.FilterItem
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import net.bqmwdlcu.kkmhukqm.R

class FilterFragment : BaseFragment<FragmentFilterBinding>() {

    private val searchType by lazy { requireArguments()[IntentExtras.searchType] as SearchType }

    val contentFragment: Fragment by lazy {
        requireArguments()[IntentExtras.contentFragment] as Fragment
    }

    private var scrollOffset = 0f
    override fun initViews() {
        // Moves the bar by the scroll distance so it stays in view while the content scrolls.
        binding.nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.vpagebar.translationY = scrollY.toFloat()
        })

        val sheet = BottomSheetBehavior.from(binding.slbar)
        sheet.isDraggable = false
        // Lifts both views by 50dp converted to pixels; at density 3.0 this is -150px.
        scrollOffset = -(50 * resources.displayMetrics.density)
        // Heights are zero before layout, so the peek height and offsets wait until the scroll
        // view has been measured.
        binding.nsv.doOnLayout {
            sheet.peekHeight = it.height
            binding.nsv.translationY = scrollOffset
            binding.vpagebar.translationY = scrollOffset
        }
        retry()
        childFragmentManager.beginTransaction()
            .add(R.id.frag_content, contentFragment)
            .commit()
    }


    override fun retry() {

        // Filter endpoint for the current search type
        val bizName = when (searchType) {
            // Video, Cartoon, Short and Dark share one endpoint; unlisted types fall back to
            // post/filter.
            SearchType.Video -> "movie/filter"
            SearchType.Cartoon -> "movie/filter"
            SearchType.Short -> "movie/filter"
            SearchType.Dark -> "movie/filter"
            SearchType.Comics -> "comics/filter"
            SearchType.Novel -> "novel/filter"
            else -> "post/filter"
        }

        val position = searchType.position
        val paramsbuilder = hashMapOf<String, Any>().also {
            // The map only holds non-null values, so position is left out when absent.
            if (position != null) it["position"] = position
        }

        val builder = com.amazonaws.regions.a_2.t(paramsbuilder, bizName)

        lifecycle(RetryFlow(builder), this, handler = FilterFragmentHandler(this))
    }


    class Menu(val index: Int, val list: List<FilterItem>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Menu) return false
            if (list != other.list) return false
            return index == other.index
        }

        /**
         * Uses the same fields as equals, so equal menus hash alike.
         */
        override fun hashCode(): Int = list.hashCode() * 31 + index.hashCode()

        override fun toString(): String = "Menu(list=$list, index=$index)"
    }
    val params = hashMapOf<String, Any>()

    companion object
}
