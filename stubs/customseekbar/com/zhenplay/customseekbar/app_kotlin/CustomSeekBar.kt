// Stand-in for com.zhenplay's CustomSeekBar (not served here): a seek bar in whole units (the app uses seconds) with
// a played track, a cached track and a time bubble over the thumb. Dragging moves the thumb; lifting the finger hands
// the chosen progress to the IProgressListener.
package com.zhenplay.customseekbar.app_kotlin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale

class CustomSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface IProgressListener {
        /** The progress the user dragged to (the method keeps the library's shrunk name, which the app overrides). */
        fun a(progress: Int)
    }

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var listener: IProgressListener? = null
    private var max = 100
    private var progress = 0
    private var secondProgress = 0
    private var dragging = false
    private var progressBarHeight = 2f
    /** Height of the cached track, in dp. */
    var cacheProgressBarHeight = 2f
    private var progressColor = Color.WHITE
    private var cacheColor = Color.GRAY
    private var textBgColor = Color.WHITE
    private var textColor = Color.BLACK
    private var textSize = 10

    fun setOnProgressListener(listener: IProgressListener?) {
        this.listener = listener
    }

    fun setProgressListener(listener: IProgressListener?) {
        this.listener = listener
    }

    fun setMax(max: Int) {
        this.max = max.coerceAtLeast(0)
        invalidate()
    }

    fun setMaxProgress(max: Int) = setMax(max)

    /** Ignored while the user drags the thumb. */
    fun setProgress(progress: Int) {
        if (dragging) return
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    fun setSecondProgress(progress: Int) {
        secondProgress = progress.coerceIn(0, max)
        invalidate()
    }

    /** In dp. */
    fun setProgressBarHeight(height: Float) {
        progressBarHeight = height
        invalidate()
    }

    fun setProgressBarColor(colorRes: Int) {
        progressColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setCacheProgressBarColor(colorRes: Int) {
        cacheColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setTextBgColor(colorRes: Int) {
        textBgColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setTextColor(colorRes: Int) {
        textColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    /** In sp. */
    fun setTextSize(sp: Int) {
        textSize = sp
        invalidate()
    }

    private fun time(seconds: Int) = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    private fun bubbleText() = time(progress) + "/" + time(max)

    private fun bubbleWidth(): Float {
        paint.textSize = textSize * resources.displayMetrics.scaledDensity
        return paint.measureText(bubbleText()) + 12 * density
    }

    override fun onDraw(canvas: Canvas) {
        val bubble = bubbleWidth()
        val left = paddingLeft + bubble / 2
        val right = width - paddingRight - bubble / 2
        if (right <= left) return
        val cy = height / 2f
        fun track(to: Int, heightDp: Float, color: Int) {
            val h = heightDp * density / 2
            paint.color = color
            rect.set(left, cy - h, left + (right - left) * (if (max == 0) 0f else to.toFloat() / max), cy + h)
            canvas.drawRoundRect(rect, h, h, paint)
        }
        track(max, cacheProgressBarHeight, Color.argb(60, 128, 128, 128))
        track(secondProgress, cacheProgressBarHeight, cacheColor)
        track(progress, progressBarHeight, progressColor)
        val x = left + (right - left) * (if (max == 0) 0f else progress.toFloat() / max)
        val textHeight = paint.textSize + 6 * density
        paint.color = textBgColor
        rect.set(x - bubble / 2, cy - textHeight / 2, x + bubble / 2, cy + textHeight / 2)
        canvas.drawRoundRect(rect, textHeight / 2, textHeight / 2, paint)
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(bubbleText(), x, cy - (paint.descent() + paint.ascent()) / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || max == 0) return false
        val bubble = bubbleWidth()
        val left = paddingLeft + bubble / 2
        val right = width - paddingRight - bubble / 2
        if (right > left) {
            progress = (((event.x - left) / (right - left)).coerceIn(0f, 1f) * max).toInt()
            invalidate()
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                listener?.a(progress)
            }
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
