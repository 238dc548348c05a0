/*
 * Draws two bitmaps, each rotated about its own centre, centred in the view and cross-faded
 * through the paint's colour matrix. showStartState and showPauseState store the state, redraw,
 * and restart one shared 200 ms animator that runs from 0 to 90. onDraw turns the public angle and
 * progress values into a rotation and an alpha for each bitmap. STATE_NONE draws nothing.
 */
package com.media.blued_app.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.media.blued_app.R

class AnimeImageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attr, defStyleAttr) {
    private val mMatrixStart: Matrix by lazy {
        Matrix()
    }

    private val mMatrixPause: Matrix by lazy {
        Matrix()
    }

    private val mColorMatrix: ColorMatrix by lazy {
        ColorMatrix()
    }

    /**
     * Both bitmaps are decoded on first access, which is the first onDraw in a start or pause
     * state.
     */
    private val mBitStart: Bitmap by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            R.drawable.rv_item_media_video_start
        )
    }

    private val mBitPause: Bitmap by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            R.drawable.rv_item_media_video_pause
        )
    }

    private lateinit var mBitPaint: Paint

    init {
        mBitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isAntiAlias = true
            isDither = true
            colorFilter = ColorMatrixColorFilter(mColorMatrix)
        }
    }

    var mCurrState = STATE_NONE
    var progress = 1f

    // 旋转角度
    var angle = 0f

    private var animator: ValueAnimator? = null

    /**
     * The animator is created once and then reused; cancelling it first makes a state change in
     * mid-animation start again from 0.
     */
    private fun setState(state: Int) {
        mCurrState = state
        invalidate()
        animator?.cancel()
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 90F).apply {
                addUpdateListener(AnimeUpdateListener(this@AnimeImageView))
                duration = 200
            }
        }
        animator?.start()
    }

    fun showStartState() = setState(STATE_START)
    fun showPauseState() = setState(STATE_PAUSE)

    fun drawFrame(canvas: Canvas, bit: Bitmap, matrix: Matrix, mAngle: Float, mAlpha: Float) {
        val x = bit.width * 0.5f
        val y = bit.height * 0.5f
        // Each bitmap keeps its own matrix across frames, so it is reset first or transforms would
        // pile up.
        matrix.reset()
        matrix.preTranslate(-x, -y)
        matrix.postTranslate(x, y)
        matrix.postRotate(mAngle, x, y)
        // Puts the bitmap's centre on the view's centre: a 40×40 bitmap in a 100×100 view is
        // shifted by 30 and covers 30..70.
        matrix.postTranslate(width * 0.5f - x, height * 0.5f - y)
        // Index 18 is the alpha-to-alpha entry of the 4×5 colour matrix, so drawn alpha becomes
        // source alpha times mAlpha; a new filter is built because the filter keeps its own copy
        // of the matrix.
        mColorMatrix.array[18] = mAlpha
        mBitPaint.colorFilter = ColorMatrixColorFilter(mColorMatrix)
        canvas.drawBitmap(bit, matrix, mBitPaint)
    }

    override fun onDraw(canvas: Canvas) {
        when (mCurrState) {
            STATE_START -> {
                // At angle 45 and progress 0.5, start is drawn at -45° and pause at 45°, each at
                // half alpha.
                drawFrame(canvas, mBitStart, mMatrixStart, angle - 90, progress)
                drawFrame(canvas, mBitPause, mMatrixPause, angle, 1 - progress)
            }

            STATE_PAUSE -> {
                // The mirror of the start case: start turns from 0 toward -90 and pause from 90
                // toward 0, with the two alphas swapped.
                drawFrame(canvas, mBitStart, mMatrixStart, -angle, 1 - progress)
                drawFrame(canvas, mBitPause, mMatrixPause, 90 - angle, progress)
            }
        }
    }

    companion object {
        const val STATE_NONE = 0
        private const val STATE_START = 1
        private const val STATE_PAUSE = 2
    }
}
