/*
 * Each tap flips the fragment's shared expanded flag and swaps the TextView between the full text
 * with the collapse label and the ellipsized text; SetExpandableTextLayoutListener builds both
 * once.
 */
package com.media.blued_app.ui.shortvideo

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

/**
 * Unzipped from [com.media.blued_app.ui.shortvideo.SetExpandableTextLayoutListener.onLayoutChange].
 */
class SetExpandableTextClickListener(
    private val fragment: TiktokPlayerFragment,
    private val textView: TextView,
    private val endBuilder: SpannableStringBuilder,
    private val ellipsisBuilder: SpannableStringBuilder
) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.expanded = !fragment.expanded
        val newSpan = if (fragment.expanded) endBuilder else ellipsisBuilder
        textView.text = newSpan
    }
}
