/*
 * Shows a grid of AppItem entries in a non-cancelable dialog that is 80% of the screen width.
 * Before the list is bound, its height is computed from the screen size. It grows to fit all rows
 * up to half the screen height, then is capped at whole rows and becomes scrollable. Dismissal by
 * any path invokes dismissListener.
 */
package com.media.blued_app.notice

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.grid
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.setup
import com.drake.brv.utils.models
import com.media.blued_app.entity.AppItem
import net.bqmwdlcu.kkmhukqm.R
import kotlin.math.ceil
import kotlin.math.roundToInt

class AppDialog() : DialogFragment(R.layout.dialog_app_center) {
    /** Kept in arguments, so a dialog the framework recreates (rotation, process restore) lists the same apps. */
    val items: List<AppItem> by lazy { requireArguments().getParcelableArrayList<AppItem>("items").orEmpty() }

    /**
     * The items are copied into an ArrayList in the arguments bundle. This lets the lazy items
     * property read them back even after the framework recreates the fragment.
     */
    constructor(items: List<AppItem>) : this() {
        arguments = bundleOf("items" to ArrayList(items))
    }

    /**
     * Holds the pixel height chosen for the list and whether it has more rows than fit.
     */
    data class ListMetrics(
        val height: Int,
        val scrollable: Boolean,
    )
    var dismissListener: CloseTipAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // 80% of the screen's width, the width the list's height is measured for.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // 取消所有容器的裁剪
        var currentView: View? = dialog?.window?.decorView
        while (currentView is ViewGroup) {
            currentView.clipChildren = false
            currentView.clipToPadding = false
            currentView = currentView.parent as? View
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appListRv = view.findViewById<RecyclerView>(R.id.app_list)
        val spanCount = 4

        val itemSpacing = SizeUtils.dp2px(8f)
        // The height is set on the layout params before the grid, divider and adapter are
        // attached. This way the list opens at the measured size.
        val listHeight = computeAppListHeight(spanCount, itemSpacing)
        val layoutParams = appListRv.layoutParams
        layoutParams.height = listHeight.height
        appListRv.layoutParams = layoutParams
        // Nested scrolling is enabled only when not all rows fit in the computed height.
        appListRv.isNestedScrollingEnabled = listHeight.scrollable
        appListRv.grid(spanCount)
        appListRv.dividerSpace(itemSpacing, DividerOrientation.GRID)
        appListRv.setup(AppDialogSetup(this, 0)).models = items
        // 关闭按钮
        view.findViewById<View>(R.id.img_close).setOnClickListener(com.flyco.tablayout.a_2(this, 5))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    //测量列表布局高度
    private fun computeAppListHeight(
        spanCount: Int,
        itemSpacing: Int,
    ): ListMetrics {
        val itemCount = items.size
        // An empty list gets a height of zero and no scrolling.
        if (itemCount <= 0) return ListMetrics(height = 0, scrollable = false)
        val metrics = resources.displayMetrics
        val maxHeight = (metrics.heightPixels * 0.5f).roundToInt()
        // This is 80% of the screen width less 20dp on each side, matching the width set in
        // onStart. For a 1080 px wide screen at density 3, it is 864 − 120 = 744 px.
        val dialogWidth = (metrics.widthPixels * 0.8f).roundToInt() - SizeUtils.dp2px(20f) * 2
        val safeWidth = dialogWidth.coerceAtLeast(1)
        // Each cell is square plus its spacing and one line of 14sp text. For example, with 744
        // px, 4 spans and 24 px spacing: cellWidth = (744 − 72) / 4 = 168, textHeight = 42 at
        // scaledDensity 3, so cellHeight = 168 + 24 + 42 = 234.
        val cellWidth = (safeWidth - itemSpacing * (spanCount - 1)) / spanCount
        // 由于使用dp 字体px需转换
        val textHeight = (14 * resources.displayMetrics.scaledDensity).roundToInt()
        val cellHeight = cellWidth + itemSpacing + textHeight
        val rowCount = ceil(itemCount / spanCount.toFloat()).toInt()
        // Rows are separated by spacing but have none after the last row. Ten items give 3 rows: 3
        // × 234 + 2 × 24 = 750, which fits under a 1170 px cap, so there is no scrolling.
        val contentHeight = rowCount * cellHeight + (rowCount - 1).coerceAtLeast(0) * itemSpacing
        if (contentHeight <= maxHeight) {
            return ListMetrics(height = contentHeight, scrollable = false)
        }

        //需要滚动
        val visibleRows =
            ((maxHeight + itemSpacing) / (cellHeight + itemSpacing)).coerceAtLeast(1)
        val height = visibleRows * cellHeight + (visibleRows - 1) * itemSpacing
        return ListMetrics(
            height = height,
            scrollable = visibleRows < rowCount,
        )
    }
}
