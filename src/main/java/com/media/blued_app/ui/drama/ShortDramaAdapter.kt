/*
 * Fills a FlexboxLayout with small rounded tag labels, one TextView per tag with a non-blank name,
 * and hides the container when none remain. All sizes are given in dp and turned into pixels by
 * dpToPx using the display density.
 */
package com.media.blued_app.ui.drama

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.media.blued_app.entity.TagItem

fun populateTags(flex: FlexboxLayout, tags: List<TagItem>?) {
    // Clearing old labels first keeps repeated binds of a reused layout from piling up tags.
    flex.removeAllViews()
    
    // A null list and names that are null, empty or whitespace all drop out; for example names
    // "A", null and " " leave only "A".
    val validTags = tags?.mapNotNull { it.name?.takeIf { name -> name.isNotBlank() } } ?: emptyList()
    flex.isVisible = validTags.isNotEmpty()
    
    val context = flex.context
    validTags.forEach { tagName ->
        val textView = TextView(context).apply {
            text = tagName
            setTextColor(Color.parseColor("#264BFF"))
            background = GradientDrawable().apply {
                // The fill has the same RGB as the text colour with an added alpha byte, giving a
                // faint tint of that blue.
                setColor(Color.parseColor("#1A264BFF"))
                cornerRadius = dpToPx(context, 4f).toFloat()
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            includeFontPadding = false
            maxLines = 1
            setPadding(dpToPx(context, 3f), 0, dpToPx(context, 3f), 0)
        }
        
        // The fixed 16dp height keeps all labels the same height, and flexShrink 0 stops the flex
        // line from squeezing a label narrower than its text.
        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(context, 16f))
        ).apply {
            marginEnd = dpToPx(context, 4.5f)
            flexShrink = 0f
        }
        
        flex.addView(textView, layoutParams)
    }
}

/**
 * The result is truncated, not rounded: at density 2.75, 3dp gives 8.25 and becomes 8px, and 4.5dp
 * gives 12.375 and becomes 12px.
 */
fun dpToPx(context: Context, dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
    ).toInt()
}
