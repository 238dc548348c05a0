package com.media.blued_app.ui.common

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import kotlinx.coroutines.flow.Flow
import net.bqmwdlcu.kkmhukqm.R

/**
 * Every value is read back from the bundle built in newInstance, so the keys in both places must
 * match exactly.
 */
class VideoListFragment : CommonListFragment() {

    companion object {
        /**
         * 创建Fragment的新实例，并可以传递参数。
         *
         * @param filter 过滤条件
         * @param isFlow 是否为流式布局
         * @param isVertical 是否为垂直布局
         * @param type 视频类型
         * @param layoutId 布局ID
         * @param spanCount 跨度数量
         * @param isRefresh 是否可刷新
         * @param lazyLoad 是否懒加载
         * @param showVideoUser 是否显示视频用户信息
         * @return VideoListFragment 返回一个VideoListFragment实例
         */
        fun newInstance(
            filter: String?,
            isFlow: Boolean? = false,
            isVertical: Boolean = false,
            type: SearchType = SearchType.Video,
            layoutId: Int = R.layout.item_media_long,
            spanCount: Int = 2,
            isRefresh: Boolean = true,
            lazyLoad: Boolean = false,
            showVideoUser: Boolean = true
        ) = VideoListFragment().apply {
            // isFlow may be null. Reading a null or missing boolean gives false, which is the same
            // as the default.
            arguments = bundleOf(
                "filter" to filter,
                "isFlow" to isFlow,
                "type" to type,
                "spanCount" to spanCount,
                "isVertical" to isVertical,
                "layoutID" to layoutId,
                "isRefresh" to isRefresh,
                "lazyLoad" to lazyLoad,
                "showVideoUser" to showVideoUser
            )
        }
    }

    /**
     * 返回是否为流式布局。
     */
    override fun isHoverEnabled(): Boolean {
        // getBoolean already returns false for a missing key, so the elvis only matters when there
        // are no arguments.
        return arguments?.getBoolean("isFlow") ?: false
    }

    /**
     * 获取搜索类型。
     */
    override fun getSearchType(): SearchType {
        val args = arguments
        if (args != null) {
            val type = if (Build.VERSION.SDK_INT >= 33) {
                androidx.activity.e.v(args) as SearchType?
            } else {
                // Below API 33 the safe cast returns null for a value of another type, so
                // defaultSearchType is used instead.
                args.getParcelable<Parcelable>("type") as? SearchType
            }
            if (type != null) {
                return type
            }
        }
        return defaultSearchType
    }

    /**
     * 获取跨度数量。
     */
    override val spanCount: Int get() {
        // A missing "spanCount" key gives 0, not 2. The default of 2 applies only when there are
        // no arguments.
        return arguments?.getInt("spanCount") ?: 2
    }

    /**
     * 返回是否为垂直布局。
     */
    override fun isUpList(): Boolean {
        return arguments?.getBoolean("isVertical") ?: false
    }

    /**
     * 获取请求路径。
     */
    override fun getRequestPath(): String {
        return "movie/search"
    }

    /**
     * 获取项布局ID。
     */
    override fun getItemLayoutId(): Int {
        // createDataFlow compares this against item_media_long to pick ad_code, and every other
        // layout counts as vertical. CommonListItemHandler reads ad_code back to pick the ad
        // layout.
        return arguments?.getInt("layoutID") ?: R.layout.item_media_long
    }

    /**
     * 创建数据流，这是一个可观察的数据源，用于获取和处理分页数据。
     *
     * @param page 当前需要加载的页码
     * @return 返回一个Flow，表示分页数据的异步流
     */
    override fun createDataFlow(page: Int): Flow<List<MediaItem>> {
        // 在请求参数中添加广告代码
        params["ad_code"] =
            if (getItemLayoutId() == R.layout.item_media_long)
                "video_mix_horizontal"
            else
                "video_mix_vertical"

        // 如果参数"showVideoUser"为false，则在请求参数中添加"show_video_user"为"n"
        if (arguments?.getBoolean("showVideoUser", true) == false) {
            // Sent only when a caller explicitly passed false. A missing key reads as true, so
            // nothing is added.
            params["show_video_user"] = "n"
        }

        // 调用父类的createDataFlow方法创建数据流
        return super.createDataFlow(page)
    }
}
