/*
 * Numbers the visible rows of a RecyclerView and separates them with dashed lines. getItemOffsets
 * pushes each item right by twice the measured width of its adapter position and down 2 px. onDraw
 * then writes a label such as "3." into that left gap, centred vertically on the item, and draws a
 * full-width dashed grey line along each item's top edge.
 */
package com.media.straw.berry.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class DashItemDecoration : RecyclerView.ItemDecoration() {
  /**
   * Dash and gap are both 4 dp, converted to pixels once for each decoration instance.
   */
  val dashSizePx = SizeUtils.dp2px(4f)
  val dashGapPx = SizeUtils.dp2px(4f)
  private val linePaint by lazy {
    Paint().apply {
      isAntiAlias = true
      style = Paint.Style.STROKE
      color = Color.LTGRAY
      pathEffect = DashPathEffect(floatArrayOf(dashSizePx.toFloat(), dashGapPx.toFloat()), 0f)
    }
  }
  val textPaint by lazy {
    Paint().apply {
      isAntiAlias = true
      textSize = SizeUtils.dp2px(11f).toFloat()
      color = Color.BLACK
      strokeWidth = SizeUtils.dp2px(2f).toFloat()
    }
  }
  // Vertical shift that centres the text on the item's centre line.
  private val textBaselineOffset by lazy {
    val fm = textPaint.fontMetrics
    (fm.bottom - fm.ascent) / 2 - fm.bottom
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    val adapterPosition = parent.getChildAdapterPosition(view)
    // Left inset is twice the text width of the position, e.g. position 12 reserves twice the
    // width of "12"; a view with no adapter position measures "-1".
    outRect.set(
      (textPaint.measureText(adapterPosition.toString()) * 2).toInt(),
      2,
      0,
      0
    )
  }

  private val itemBounds = Rect()

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(c, parent, state)
    c.save()
    val dashWidth = parent.width.toFloat()
    for (i in 0 until parent.childCount) {
      val view = parent.getChildAt(i)
      // These bounds include the insets and margins, so their left edge is the start of the
      // reserved gap where the label is drawn.
      parent.getDecoratedBoundsWithMargins(view, itemBounds)
      // Labels count from 1 by child index on screen.
      c.drawText(
        "${i + 1}.",
        itemBounds.left.toFloat(),
        itemBounds.centerY().toFloat() + textBaselineOffset.toFloat(),
        textPaint
      )
      val dashYoffset = itemBounds.top.toFloat()
      c.drawLine(0f, dashYoffset, dashWidth, dashYoffset, linePaint)
    }
    c.restore()
  }

  companion object
}
