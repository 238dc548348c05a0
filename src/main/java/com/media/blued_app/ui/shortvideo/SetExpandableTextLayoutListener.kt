/*
 * Runs once after the TextView is laid out and measures the original text at the available width.
 * When that text needs more than two lines, it shows the fragment's ellipsized version and
 * installs a tap toggle for the full text.
 */
package com.media.blued_app.ui.shortvideo

import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.view.View
import android.widget.TextView
import com.media.blued_app.ext.setDebounceClick

/**
 * Unzipped from TiktokPlayerFragment.setExpandableText.
 */
class SetExpandableTextLayoutListener(
    private val textView: TextView,
    private val originalText: String,
    private val fragment: TiktokPlayerFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first so the work runs only once, even though setting the text below can cause
        // another layout pass.
        v.removeOnLayoutChangeListener(this)
        val currentText = textView.text.toString()
        // Stops if the text changed after this listener was attached, so stale content is never
        // truncated over newer text.
        if (currentText != originalText) return

        // 计算可用宽度（同时考虑 View 和它自己的 padding）
        val tvNowPaddingsStart = v.paddingStart + v.paddingEnd + textView.paddingStart + textView.paddingEnd
        val availableWidth = v.width - tvNowPaddingsStart
        if (availableWidth <= 0) return

        val fullLayout = StaticLayout.Builder.obtain(originalText, 0, originalText.length, textView.paint, availableWidth)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

        // Two lines or fewer fit untruncated, so the plain text stays and no toggle is set.
        if (fullLayout.lineCount <= 2) return

        val endStr = " 收起"
        // 把省略号样式与点击样式拆成变量
        val ellipsisBuilder = fragment.buildEllipsizedText(textView, originalText, fullLayout, availableWidth)
        val endBuilder = SpannableStringBuilder(originalText).append(fragment.makeWhiteSpan(endStr))

        // 初始显示省略后的文本
        textView.text = ellipsisBuilder
        textView.setDebounceClick(
            300L,
            onClick = SetExpandableTextClickListener(fragment, textView, endBuilder, ellipsisBuilder)
        )
    }
}
