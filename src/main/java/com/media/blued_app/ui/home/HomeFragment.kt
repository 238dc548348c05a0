/*
 * Hosts the home screen. View setup is delegated to HomeFragmentViewAction when loading is
 * prepared, and each top tab is turned into a page fragment according to its style. A floating
 * banner window is created on first use, and HomeFragmentPageListener shows or hides it.
 */
package com.media.blued_app.ui.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.talrorel.core.impl.transfer.TransferLazyProvider
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.FragmentHomeBinding
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.common.HomeTagFragment
import com.media.blued_app.ui.common.VideoBlockFragment
import com.media.blued_app.ui.posts.AppFragment
import com.media.common.base.core.BaseFragment
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.petterp.floatingx.listener.control.IFxScopeControl
import net.media.app.R
import kotlin.math.abs

open class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * The provider computes this list once, on first access, and subclasses may override it.
     */
    @Suppress("UNCHECKED_CAST")
    open val blockList: List<TopTabItem>? by lazy(TransferLazyProvider(22) as () -> List<TopTabItem>?)

    /**
     * This lazy value uses no locking, so it should first be read on one thread; the window is
     * anchored bottom right with 6 dp margins and bound to this fragment.
     */
    val fxControl: IFxScopeControl by lazy(LazyThreadSafetyMode.NONE) {
        (FxScopeHelper.Builder().apply {
            setLayout(R.layout.banner_ad)
            setEnableLog(true, "activityFx" + "-")
            // abs keeps both offsets non-negative whatever SizeUtils.dp2px returns.
            setTopBorderMargin(abs(SizeUtils.dp2px(6f).toFloat()))
            setLeftBorderMargin(abs(SizeUtils.dp2px(6f).toFloat()))
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
        }.build() as FxScopeHelper).toControl(this@HomeFragment)
    }

    override fun onPrepareLoad() {
        HomeFragmentViewAction(this).invoke(binding)
    }

   /**
    * Styles that match no case fall back to a HomeTagFragment of video search type; for example,
    * "video_9" yields a HomeUpFragment carrying the tab as "bean", while "video_6" gets an
    * AppFragment with no arguments.
    */
   open fun createTabFragment(topTabItem: TopTabItem): Fragment    {
        return when (topTabItem.style) {
            "video_1" -> VideoBlockFragment().apply {
                arguments = bundleOf("bean" to topTabItem)
            }

            "video_8", "video_9" ->
                HomeUpFragment().apply {
                    arguments = bundleOf("bean" to topTabItem)
                }

            "video_6"->AppFragment()
            else -> HomeTagFragment.Companion.newInstance(
                topTabItem,
                SearchType.Video
            )
        }

    }


}
