/*
 * Shows one home block's content for the TopTabItem and SearchType passed in its arguments, and
 * lets the user switch the visible pager page between vertical and grid layouts. newInstance
 * stores both values, and the lazy properties read them back on first use. initViews shows the
 * switch only for certain block styles, registers its click and checked-change handlers, then
 * calls retry. retry builds the request parameters from the bean, sends them with a_2.t on a path
 * chosen by searchType, and wraps the result in RetryUpstream. That flow is handed to lifecycle
 * together with HomeTagCallback(this, 2).
 */
package com.media.blued_app.ui.common

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.amazonaws.regions.a_2
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.FragmentHomeTagBinding
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.abs.SwitchAble
import com.media.common.base.abs.SwitchType
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle

class HomeTagFragment : BaseFragment<FragmentHomeTagBinding>() {

    /**
     * requireArguments throws if the fragment was not built through newInstance; getParcelable can
     * still return null, so every use goes through bean?.
     */
    val bean by lazy { requireArguments().getParcelable<TopTabItem>("bean") }

    /**
     * Throws if "type" is missing, because casting null to the non-null SearchType fails.
     */
    val searchType by lazy { requireArguments().getSerializable("type") as SearchType }

    var tabList: ArrayList<Any>? = null

    /** The list pages of the block's menus; a tag row's click searches them all again. */
    var fragments: List<Fragment> = emptyList()

    var tabIndex = 0

    override fun initViews() {

        // tags 视图的切换

        when (bean?.style) {
            "video_2", "video_3", "video_4", "video_5", "video_7", "video_11" -> {
                binding.ivSwitch.visibility = View.VISIBLE
            }

            else -> {
                binding.ivSwitch.visibility = View.GONE
            }
        }

        binding.ivSwitch.setDefaultDebounceClick {
            binding.vp.apply {
                val mAdapter = binding.vp.adapter
                if (mAdapter is PagerAdapter) {
                    // Only the page at currentItem is looked up, so off-screen pages keep their
                    // current layout.
                    val fragment = mAdapter.fragments[binding.vp.currentItem]
                    // The current page is switched only when it passes isAdded and implements
                    // SwitchAble; other pages ignore the toggle.
                    if (fragment != null && fragment.isAdded && fragment is SwitchAble) {
                        // Checked maps to VERTICAL and unchecked maps to GRID.
                        fragment.switchLayout(if (binding.ivSwitch.isChecked) SwitchType.VERTICAL else SwitchType.GRID)
                    }
                }

            }
        }

        // 注册一个开关事件
        binding.ivSwitch.setOnCheckedChangeListener {
            val mAdapter = binding.vp.adapter

            var fragment: Fragment? = null
            // With any other adapter, fragment stays null and the check below does nothing.
            if (mAdapter is PagerAdapter) {
                fragment = mAdapter.fragments[binding.vp.currentItem]
            }

            if (fragment != null && fragment.isAdded && fragment is SwitchAble) {
                fragment.switchLayout(if (it) SwitchType.VERTICAL else SwitchType.GRID)
            }

        }

        // Called last, so the switch handlers are already in place when the request starts.
        retry()
    }


    /**
     * For example, SearchType.Video requests "movie/homeTags", and every other type requests
     * "novel/blockHome".
     */
    fun retry() {

        // 设置tags

        val path = if (searchType == SearchType.Video) "movie/homeTags" else "novel/blockHome"

        /// 网络请求数据

        val pairs = arrayOf(
            "code" to bean?.code,
            "position" to bean?.position,
            "banner_style" to if (bean?.style == "video_7") "ico" else "normal"
        )

        // only parameters with a value are sent
        val params = HashMap<String, Any>()
        // With a null bean, code and position are both dropped, and params holds only banner_style
        // = "normal".
        for ((key, value) in pairs) {
            if (value != null) {
                params[key] = value
            }
        }

        val data = a_2.t(params, path)

        // RetryUpstream turns each response body from data into a BlockList before HomeTagCallback
        // receives it.
        RetryUpstream(data).lifecycle(this, HomeTagCallback(this, 2))
    }

    companion object {

        fun newInstance(bean: TopTabItem, type: SearchType) = HomeTagFragment().apply {
            arguments = bundleOf("bean" to bean, "type" to type)
        }
    }

}
