// Stand-in for ENViews' ENDownloadView (moe.codeest.enviews, not served here): a loading ring that spins from
// start() until reset().
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mCurrentState = STATE_PRE;
    private float mAngle;

    private final Runnable mSpin = new Runnable() {
        @Override
        public void run() {
            mAngle = (mAngle + 12) % 360;
            invalidate();
            if (mCurrentState == STATE_DOWNLOADING) postDelayed(this, 16);
        }
    };

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        if (mCurrentState == STATE_DOWNLOADING) return;
        mCurrentState = STATE_DOWNLOADING;
        removeCallbacks(mSpin);
        post(mSpin);
    }

    public void reset() {
        mCurrentState = STATE_PRE;
        mAngle = 0;
        removeCallbacks(mSpin);
        invalidate();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mSpin);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCurrentState == STATE_DOWNLOADING) post(mSpin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCurrentState != STATE_DOWNLOADING) return;
        float inset = mPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        mRect.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
    }
}
