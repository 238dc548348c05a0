package com.media.blued_app.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Drawables that lay text over a view (DrawableBoundsListener keeps one sized to its view).
 */
object OverlayTextDrawableUtil {

    /** A tip text drawn centred in the drawable's bounds. */
    class TipsDrawable(var text: CharSequence = "") : Drawable() {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

        override fun draw(canvas: Canvas) {
            if (text.isEmpty()) return
            val fm = paint.fontMetrics
            val baseline = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2
            canvas.drawText(text, 0, text.length, bounds.exactCenterX(), baseline, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
            invalidateSelf()
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
