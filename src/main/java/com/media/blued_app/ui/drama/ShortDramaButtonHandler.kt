/*
 * Runs one of three actions, chosen by itemViewType. Code 0 gets the home binding and shows the
 * short-drama header in place of the movie one. It then registers two more handlers with codes 1
 * and 2 for the header's buttons, and these later open the VIP page or the short-drama search
 * page.
 */
package com.media.blued_app.ui.drama

import android.view.View
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.FragmentHomeBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.ui.search.SearchHomeActivity

/**
 * 短剧页（ShortDramaFragment）按钮的初始化/点击回调。
 *
 *  - 0：隐藏电影侧的搜索、VIP、logo 按钮，显示短剧侧的会员、搜索按钮和标题，并绑定点击。
 *  - 1：短剧会员按钮 → 跳会员页。
 *  - 其他：短剧搜索按钮 → 跳短剧搜索页。
 */
internal class ShortDramaButtonHandler(private val fragment: ShortDramaFragment, val itemViewType: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) {
        when (itemViewType) {
            0 -> {
                // Code 0 must be called with a FragmentHomeBinding, or this cast throws.
                val binding = binding as FragmentHomeBinding
                // 隐藏搜索、VIP、logo
                binding.btnSearch.visibility = View.GONE
                binding.btnVip.visibility = View.GONE
                binding.btnLogo.visibility = View.GONE
                // 显示短剧的会员、搜索按钮和标题
                binding.btnShortDramaVip.visibility = View.VISIBLE
                binding.btnShortDramaSearch.visibility = View.VISIBLE
                binding.txtShortDramaTitle.visibility = View.VISIBLE
                // 绑定会员、搜索点击
                binding.btnShortDramaVip.setDefaultDebounceClick(ShortDramaButtonHandler(fragment, 1))
                binding.btnShortDramaSearch.setDefaultDebounceClick(ShortDramaButtonHandler(fragment, 2))
            }
            // Here the argument is ignored, and requireActivity throws if the fragment is no
            // longer attached when the click arrives.
            1 -> VipActivity.start(fragment.requireActivity())
            else -> SearchHomeActivity.start(fragment.requireActivity(), SearchType.Short)
        }
    }
}
