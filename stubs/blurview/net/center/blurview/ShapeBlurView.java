// Stand-in for net.center.blurview.ShapeBlurView (not served here; the real view blurs what lies behind it,
// a renderer's work): covers its bounds with a translucent overlay instead of a blurred copy.
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    private static final int OVERLAY_COLOR = Color.argb(0xCC, 0xFF, 0xFF, 0xFF);

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(OVERLAY_COLOR);
    }
}
