/*
 * Builds drawing values for a dashed item decoration. Selector 0 gives a blue, anti-aliased,
 * 2-pixel dashed stroke Paint whose dash and gap lengths come from the decoration. Any other
 * selector gives the vertical offset for centring text drawn with the decoration's text paint.
 */
package mellavex;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.media.straw.berry.decoration.DashItemDecoration;

import kotlin.jvm.functions.Function0;

public final class DashLineProvider implements Function0 {
    /**
     * 0 selects the dash Paint and any other value the text offset.
     */
    public final int kind;
    public final DashItemDecoration decoration;

    public DashLineProvider(DashItemDecoration dashItemDecoration, int i) {
        this.kind = i;
        this.decoration = dashItemDecoration;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // Each call builds a new Paint and reads the dash size and gap from the decoration
                // at that moment.
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#3e84ff"));
                paint.setAntiAlias(true);
                paint.setStrokeWidth(2f);
                paint.setStyle(Paint.Style.STROKE);
          /*
          路径效果：DashPathEffect（虚线的路径效果）  DiscretePathEffect（非平滑线的路径效果）  PathDashPathEffect（选定形状的路径效果）  ComposePathEffect（组合效果） SumPathEffect（组合效果）
          参数是虚线的各个片段的长度，intervals[]必须是偶数个且>=2，交替表示实线长度和空白的长度（单位都是像素）
           */
                DashPathEffect dashPathEffect = new DashPathEffect(
                                new float[]{decoration.getDashSizePx(), decoration.getDashGapPx()}, 0);
//          DashPathEffect(intervals, iPhase) 第一个参数是intervals[]是由实线长度和空格长度按照奇偶顺序排列而成的，
//          但是至少是两个数，类似{20,10}表示：20px实线，10px空格，20px实线，10px空格，...这样交替下去；
//          第二个参数是偏移量，它可以使刻度从指定位置开始绘制。例如设置{4,2}表示4px实线，2px空格效果；
                paint.setPathEffect(dashPathEffect);
                // With a phase of 0, the pattern starts with a full dash at the start of each
                // path.
                return paint;
            default:
                Paint.FontMetrics fmPaint = decoration.getTextPaint().getFontMetrics();
                // Font top is negative and bottom positive, so top -30 and bottom 8 give 38 / 2 -
                // 8 = 11. Added to a box's centre y, this puts the baseline so the text sits
                // centred. The float is returned boxed.
                return (fmPaint.bottom - fmPaint.top) / 2 - fmPaint.bottom;
        }
    }
}
