/*
 * Fills the frame with one RecyclerView whose layout is chosen from a block's style string and its
 * search type. setBlock is the entry point: video, short, cartoon and dark types get MediaAdapter
 * lists, and every other type gets ComicsAdapter lists, built through the two grid helpers or a
 * horizontal row. Each path removes the current children before adding the new list, so a reused
 * view only ever shows the latest block.
 */
package com.media.blued_app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.linear
import com.drake.brv.utils.dividerSpace
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.models
import com.media.blued_app.adapter.ComicsAdapter
import com.media.blued_app.adapter.MediaAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.MediaList
import com.media.blued_app.ext.mutableGrid
import com.media.blued_app.layoutmanager.FixWidthLayoutManager

class BlockItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrInt: Int = 0
) : FrameLayout(context, attrs, defStyleAttrInt) {
    /**
     * Grid of comics with spanCount columns, 12 dp horizontal and 6 dp vertical gaps, and nested
     * scrolling off so it does not join the nested scrolls of an enclosing scroll parent.
     */
    fun addComicsList(type: SearchType, list: List<MediaItem>, spanCount: Int) {
        val rv = RecyclerView(context)
        rv.isNestedScrollingEnabled = false
        rv.mutableGrid(spanCount)
        if (rv.itemDecorationCount == 0) {
            // 水平 12dp, 垂直 6dp 间距
            rv.addItemDecoration(DefaultDecoration(rv.context).apply {
                orientation = DividerOrientation.HORIZONTAL
                setDivider(SizeUtils.dp2px(12f))
            })
            rv.addItemDecoration(DefaultDecoration(rv.context).apply {
                orientation = DividerOrientation.VERTICAL
                setDivider(SizeUtils.dp2px(6f))
            })
        }
        // Passes -1 as the second argument, where the horizontal comics row passes a 144 dp width.
        rv.adapter = ComicsAdapter(type, -1)

        rv.models = list
        removeAllViews()
        addView(rv)
    }

    /**
     * Style "7" gets three columns and every other style two, so an unknown style such as "9"
     * still renders as a two-column grid.
     */
    fun addMediaList(style: String, list: List<MediaItem>) {
        val rv = RecyclerView(context)
        rv.isNestedScrollingEnabled = false
        rv.mutableGrid(if (style == "7") 3 else 2, VideoLineSetupCallback(style, 3))

        if (rv.itemDecorationCount == 0) {
            // 水平 12dp, 垂直 6dp 间距
            rv.addItemDecoration(DefaultDecoration(rv.context).apply {
                orientation = DividerOrientation.HORIZONTAL
                setDivider(SizeUtils.dp2px(12f))
            })

            rv.addItemDecoration(DefaultDecoration(rv.context).apply {
                orientation = DividerOrientation.VERTICAL
                setDivider(SizeUtils.dp2px(6f))
            })
        }
        rv.adapter = MediaAdapter(style)
        rv.models = list
        this.removeAllViews()
        addView(rv)
    }

    fun setBlock(block: MediaList, type: SearchType) {
        // Returns before touching the children, so with null or empty items whatever the view
        // showed before stays in place.
        if (block.items.isNullOrEmpty()) return
        // 视频 短视频 动漫 暗网
        if (type == SearchType.Video || type == SearchType.Short
            || type == SearchType.Cartoon || type == SearchType.Dark
        ) {
            when (val style = block.style) {
                "1", "2", "4", "7" -> addMediaList(style, block.items)
                "5", "6" -> {
                    // Styles "5" and "6" become a horizontal row with 6 dp gaps and nested
                    // scrolling on.
                    val list = block.items
                    val rv = RecyclerView(context)
                    rv.isNestedScrollingEnabled = true
                    rv.layoutManager = FixWidthLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                    )

                    if (rv.itemDecorationCount == 0) {
                        // 无水平线, 6dp 间距
                        rv.dividerSpace(SizeUtils.dp2px(6f), DividerOrientation.VERTICAL)
                    }
                    rv.adapter = MediaAdapter(style)
                    rv.models = list
                    this.removeAllViews()
                    addView(rv)
                }

                "3" -> {
                    // Style "3" is a linear list with items 12 dp apart.
                    val list = block.items
                    val rv = RecyclerView(context)
                    rv.isNestedScrollingEnabled = true
                    rv.linear()
                    rv.dividerSpace(SizeUtils.dp2px(12f))
                    rv.adapter = MediaAdapter(style)
                    rv.models = list
                    this.removeAllViews()
                    addView(rv)
                }

                else -> block.style?.let { addMediaList(it, block.items) }
            }
            // Keeps media-type blocks from falling through to the comic styles below.
            return
        }

        when (block.style) {
            // 左右滑动
            "1" -> {
                val list = block.items
                val rv = RecyclerView(context)
                rv.isNestedScrollingEnabled = true
                rv.layoutManager = FixWidthLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
                if (rv.itemDecorationCount == 0) {
                    // 无水平线, 6dp 间距
                    rv.dividerSpace(SizeUtils.dp2px(6f), DividerOrientation.VERTICAL)
                }
                // 宽度 144dp
                rv.adapter = ComicsAdapter(type, SizeUtils.dp2px(144f))
                rv.models = list
                removeAllViews()
                addView(rv)
            }

            // 三列网格
            "2" -> {
                addComicsList(type, block.items, 3)
            }

            // 两列网格
            else -> {
                // Any style other than "1" or "2", null included, ends up here.
                addComicsList(type, block.items, 2)
            }
        }
    }
}
