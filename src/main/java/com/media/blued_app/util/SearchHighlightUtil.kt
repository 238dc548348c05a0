/*
 * Colors every case-insensitive occurrence of a keyword in the text. It returns the plain text
 * unchanged when the keyword is blank or the text is empty.
 */
package com.media.blued_app.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

object SearchHighlightUtil {

    fun highlightKeyword(
        @ColorInt color: Int,
        text: String,
        keyword: String
    ): CharSequence {
        if (keyword.isBlank() || text.isEmpty()) return text
        val spannable = SpannableString(text)
        var start = 0
        while (start < text.length) {
            val index = text.indexOf(keyword, startIndex = start, ignoreCase = true)
            if (index < 0) break
            spannable.setSpan(
                ForegroundColorSpan(color),
                index,
                index + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Resuming after the match keeps hits from overlapping. For example, "aaa" with the
            // keyword "aa" highlights only 0..2.
            start = index + keyword.length
        }
        return spannable
    }
}
