package com.media.blued_app.ui.common

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.AdRouter
import com.media.blued_app.GlobalData
import com.media.blued_app.adapter.HomeMediaAdapter
import com.media.blued_app.bean.Items
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.AppMenu
import com.media.blued_app.entity.TopTabItem

/**
 * The blocks of a video tab (style "video_1") from movie/home, headed by the app menu of system
 * info: AI, short videos, ranking and links.
 */
class VideoBlockFragment : CommonBlockFragment() {

    override val topCateList: List<Any>?
        get() = GlobalData.getSystemInfo()?.appMenu?.map { menu -> Items(menu.getIcon(), menu.name) { openMenu(menu) } }

    @Suppress("DEPRECATION")
    override fun getTopTab(): TopTabItem {
        val bean = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("bean", TopTabItem::class.java)
            } else {
                it.getParcelable<Parcelable>("bean") as? TopTabItem
            }
        }
        // Created only with its "bean" argument (HomeFragment.createTabFragment).
        return bean!!
    }

    override fun getListUrl(): String = "movie/home"

    override fun createMediaAdapter(): HomeMediaAdapter = HomeMediaAdapter(SearchType.Video)

    /** Opens one entry of the app menu. */
    fun openMenu(menu: AppMenu) {
        when (menu.code) {
            "ai", "ai_show" -> VideoBlockNavigator(this, 0).invoke()
            "douyin" -> VideoBlockNavigator(this, 1).invoke()
            "rank" -> VideoBlockNavigator(this, 2).invoke()
            else -> AdRouter.openUrl(requireContext(), menu.link)
        }
    }
}
