/*
 * Makes a RecyclerView scroll on its own in small timed steps. restartPolling posts an
 * AutoPollTask that calls scrollBy and reposts itself while polling and autoRun stay true.
 * Pressing the list cancels the pending step, and lifting or cancelling the touch resumes it when
 * autoRun is set.
 */
package com.media.blued_app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.SoftReference;

public class MarqueeRecyclerView extends RecyclerView {


    /**
     * The task is created lazily by restartPolling and reused afterwards; it stays null until the
     * first restart with autoRun on.
     */
    public AutoPollTask pollTask;
    // 是否自动滚动
    public boolean autoRun = false;
    // 垂直：true、水平：false，默认垂直
    public boolean scrollVertical = true;
    // 每次滚动停顿时间
    public long speed = 4L; //ms
    // 是否正在autoRun
    public boolean polling;

    public MarqueeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling here stops the list moving under the finger. The cleared flag also
                // makes any tick that still runs return without scrolling.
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

    public static class AutoPollTask implements Runnable {
        /**
         * The soft reference lets the list be collected while a tick is queued; a cleared
         * reference makes run do nothing, ending the chain.
         */
        public final SoftReference<MarqueeRecyclerView> viewRef;

        public AutoPollTask(MarqueeRecyclerView scrollView) {
            this.viewRef = new SoftReference<>(scrollView);
        }

        @Override
        public final void run() {
            MarqueeRecyclerView scrollView = viewRef.get();
            if (scrollView != null && scrollView.polling && scrollView.autoRun) {
                // The same speed value is the scroll distance in pixels and the delay in
                // milliseconds: 4 moves 4 px every 4 ms, about 1000 px per second at best. A value
                // beyond int range makes parseInt throw NumberFormatException.
                if (scrollView.scrollVertical) {
                    //垂直方向
                    scrollView.scrollBy(0, Integer.parseInt(String.valueOf(scrollView.speed)));
                } else {
                    //水平方向
                    scrollView.scrollBy(Integer.parseInt(String.valueOf(scrollView.speed)), 0);
                }
                // The next tick is posted only after this scroll, so one tick is queued at a time
                // while the flags hold.
                scrollView.postDelayed(scrollView.pollTask, scrollView.speed);
            }
        }
    }

    /**
     * Removing the old callback first means calling this several times still leaves a single
     * queued tick. With autoRun false, it only stops the loop.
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

    /**
     * Storing the flag starts nothing by itself; scrolling begins at restartPolling or the next
     * touch release, and clearing it ends the loop at the next tick.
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
