/*
 * Acts as a spacer view whose height matches the system status bar. On creation it makes its
 * activity draw edge to edge under a transparent status bar and clears the light-status-bar flag.
 * The context must be an Activity, or construction fails on the cast.
 */
package com.media.blued_app.widget

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.blankj.utilcode.util.SizeUtils

class StatusBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        //让界面全屏，即延伸到状态栏以下
        val decorView = (context as Activity).window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        //设置状态栏颜色
        (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //给状态栏着色
        (context as Activity).window.statusBarColor = Color.TRANSPARENT

        val window = (getContext() as Activity).window

        val decorViewGroup = window.decorView
        // The flags are read back after being set above. When LIGHT_STATUS_BAR is present, masking
        // it off keeps the layout flags, and the write is skipped when nothing changed.
        var light = decorViewGroup.systemUiVisibility
        //清除浅色状态栏标志
        if (light and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0) {
            light = light and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            if (decorViewGroup.systemUiVisibility != light) {
                decorViewGroup.systemUiVisibility = light
            }
        }
    }

    //获取状态栏高度
    val statusHei: Int
        get() {
            try {
                // Returns the platform status_bar_height in pixels, 1 when that identifier is
                // missing, and 25 dp converted to pixels if the lookup throws.
                val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
                return if (resId > 0) resources.getDimensionPixelSize(resId) else 1
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                //默认为25
                return SizeUtils.dp2px(25f)
            }
        }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        val statusBarHeight: Int = statusHei
        // The height ignores heightMeasureSpec and always equals statusHei, while the width takes
        // the size the parent gives.
        setMeasuredDimension(width, statusBarHeight)
    }

    fun setRootViewFitsSystemWindows(fits: Boolean) {
        val content: ViewGroup = (getContext() as Activity).findViewById(android.R.id.content)
        // Only the first child of the content view changes, and it must be a ViewGroup, while an
        // empty content view is left alone.
        if (content.childCount > 0) {
            (content.getChildAt(0) as ViewGroup).fitsSystemWindows = fits
        }
    }
}
