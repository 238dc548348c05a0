/*
 * Draws an image span centred on the middle of the text line instead of sitting on the baseline.
 */
package com.media.blued_app.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val b = drawable
        val fm = paint.fontMetricsInt
        // y is the baseline, so (y + y + ascent + descent) / 2 is the text's middle, and half the
        // drawable height is taken off it; with y 100, ascent -40, descent 10 and bounds bottom
        // 20, this gives 85 - 10 = 75, so the image spans 75..95.
        val transY = (y + y + fm.ascent + fm.descent) / 2 - b.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat()) // 重点:根据起始点(x,transY)开始画图片,其中x为水平坐标,transY为根据情况自己算出来的垂直坐标
        b.draw(canvas)
        canvas.restore()
    }

}
