/*
 * Adds timed auto-scrolling to a NestedScrollView. restartPolling posts an AutoPollTask, which
 * scrolls and reposts itself while the polling and autoRun flags both stay true. A finger press
 * stops the loop, and lifting or cancelling the touch restarts it when autoRun is set.
 */
package com.media.blued_app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.SoftReference;

public class AuthNestedScrollView extends NestedScrollView {
    public AutoPollTask pollTask;
    // 是否自动滚动
    public boolean autoRun = false;
    // 垂直：true、水平：false，默认垂直
    public boolean scrollVertical = true;
    // 每次滚动停顿时间
    public long speed = 4L; //ms
    // 是否正在autoRun
    public boolean polling;

    public AuthNestedScrollView(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removing the pending callback stops scrolling at once. Clearing the flag ensures
                // that a tick already queued elsewhere also stops.
                if (polling) {
                    polling = false;
                    removeCallbacks(pollTask);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (autoRun) {
                    restartPolling();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }


    /**
     * Any pending tick is cancelled before posting, so repeated calls leave one chain running
     * rather than scrolling at double rate. The task is created once and then reused.
     */
    public final void restartPolling() {
        if (polling) {
            polling = false;
            removeCallbacks(pollTask);
        }
        if (autoRun) {
            if (pollTask == null) {
                pollTask = new AutoPollTask(this);
            }
            polling = true;
            postDelayed(pollTask, speed);
        }
    }

    public static class AutoPollTask implements Runnable {
        /**
         * The view is held softly, so a queued task keeps no strong reference to it. Once the
         * reference is cleared, run returns without reposting and the loop ends.
         */
        public final SoftReference<AuthNestedScrollView> viewRef;

        public AutoPollTask(AuthNestedScrollView scrollView) {
            this.viewRef = new SoftReference<>(scrollView);
        }

        @Override
        public final void run() {
            AuthNestedScrollView scrollView = viewRef.get();
            if (scrollView != null && scrollView.polling && scrollView.autoRun) {
                // speed is both the step in pixels and the delay in milliseconds, so the default 4
                // scrolls 4 px every 4 ms. It goes through its decimal text to an int, so a speed
                // outside int range makes parseInt throw NumberFormatException.
                if (scrollView.scrollVertical) {
                    //垂直方向
                    scrollView.scrollBy(0, Integer.parseInt(String.valueOf(scrollView.speed)));
                } else {
                    //水平方向
                    scrollView.scrollBy(Integer.parseInt(String.valueOf(scrollView.speed)), 0);
                }
                // This reposts the view's current pollTask. If polling or autoRun is cleared
                // between ticks, the next run skips this line and the chain stops.
                scrollView.postDelayed(scrollView.pollTask, scrollView.speed);
            }
        }
    }

    /**
     * This only stores the flag: after setAutoRun(true), scrolling starts at the next
     * restartPolling call or touch release. Setting it false stops the loop at the next tick.
     */
    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void setScrollVertical(boolean scrollVertical) {
        this.scrollVertical = scrollVertical;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getSpeed() {
        return speed;
    }
}
