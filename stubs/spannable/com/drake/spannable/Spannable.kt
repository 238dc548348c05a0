/* Stand-in for Spannable's addSpan (com.github.liangjingkanji:spannable, which no registry here serves): appends
 * text that carries one span, or every span of a list or array. */
package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder

fun CharSequence.addSpan(text: CharSequence, what: Any?, flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    val spans = when (what) {
        null -> emptyList()
        is List<*> -> what
        is Array<*> -> what.asList()
        else -> listOf(what)
    }
    spans.forEach { if (it != null) builder.setSpan(it, start, builder.length, flags) }
    return builder
}
