/* Stand-in for Spannable's ColorSpan (com.github.liangjingkanji:spannable, which no registry here serves): colours
 * the text it covers. */
package com.drake.spannable.span

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

class ColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color)
