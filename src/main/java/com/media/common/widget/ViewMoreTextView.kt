/*
 * A TextView that shows a collapsed preview of its text with a fade and a trailing "..." plus link
 * text. The first draw with text present stores the full text, then applies the line limit, the
 * fade foreground and the shortened text in that order. The shortened text is cut from
 * visibleTextLazy, which measures how many characters fit in one line of the laid-out width.
 * Styling comes from attributes read once in init by index.
 */
package com.media.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class ViewMoreTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    @JvmField
    var fullText: String? = null
    @JvmField
    val visibleTextLazy = lazy {
        // Evaluated once, on first use. breakText counts how many characters from the start fit in
        // the layout width: if 30 fit, the first 30 characters are kept. It needs a laid-out view,
        // which onDraw provides.
        var current = ""
        val shown = text
        paint.breakText(shown, 0, shown.length, true, layout.width.toFloat(), null).let {
            current = shown.slice(0 until it).toString()
        }
        return@lazy current
    }
    private val visibleText by visibleTextLazy
    @JvmField
    val collapsedMaxLines: Int?
    @JvmField
    val expanded: Boolean?
    @JvmField
    val fadeColor: Int?
    @JvmField
    val linkText: String?
    @JvmField
    val underlineLink: Boolean?
    @JvmField
    val linkColor: Int?

    init {
        // With a null context every attribute field stays null.
        val array: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.dividerAttrs)
        collapsedMaxLines = array?.getInt(6, 0)
        expanded = array?.getBoolean(4, false)
        array?.getInt(0, 1000)
        fadeColor = array?.getColor(3, 0)
        linkText = array?.getString(1)
        underlineLink = array?.getBoolean(5, false)
        linkColor = array?.getColor(2, 0xff0000ff.toInt())
        array?.recycle()
    }

    private fun shouldEllipsized(expanded: Boolean) {
        if (fullText?.isBlank()!!) {
            return
        }
        // The full text is shown unchanged when expanded, or when all of it already fits in the
        // measured line.
        val textOffset = if (expanded || visibleText == text) {
            fullText
        } else {
            // Leaves room for "..." and the link: with 30 visible characters and a 4-character
            // link, 23 characters are kept, giving 23 + 3 + 4 = 30. Visible text shorter than the
            // suffix clamps to 0.
            val offset = (visibleText.length - ((linkText?.length ?: 0) + 3)).coerceAtLeast(0)
            val sequence = visibleText.substring(0, offset)
            val ellipsis = SpannableStringBuilder(sequence)
                .append("...")
            // The color span always covers the whole link; underline is added only when
            // underlineLink is set.
            val link = SpannableString(linkText ?: "").apply {
                setSpan(ForegroundColorSpan(linkColor!!), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (underlineLink!!) {
                    setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            ellipsis.append(link)
        }
        text = textOffset
    }

    private fun enableForeground(expanded: Boolean) {
        // The gradient runs from fadeColor at the bottom to color 0 at the top, so the lower lines
        // fade out.
        foreground = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(fadeColor!!, 0)
        )
        // the fade is only shown while collapsed
        foreground.alpha = if (expanded) 0 else 255
    }

    private fun enableMaxLine(expanded: Boolean) {
        // Int.MAX_VALUE lifts the limit when expanded.
        maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLines!!
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A blank fullText marks the view as not yet set up. Assigning text in shouldEllipsized
        // causes another draw, and by then fullText is filled, so setup runs only once.
        if (fullText.isNullOrBlank()) {
            fullText = text.toString()
            // 初始化设置
            enableMaxLine(expanded!!)
            enableForeground(expanded!!)
            shouldEllipsized(expanded!!)
        }
    }

    companion object
}
