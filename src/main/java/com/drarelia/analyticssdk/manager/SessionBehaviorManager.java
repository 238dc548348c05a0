package com.drarelia.analyticssdk.manager;

/**
 * 会话行为统计：触摸、滑动、长按、双指、点击等手势次数与首次交互时间。
 * 字段由调用方在持有本对象锁时直接读写。
 */
public final class SessionBehaviorManager {

    public static final SessionBehaviorManager INSTANCE = new SessionBehaviorManager();

    /** Repeats of one gesture within this window count once. */
    public static final long DEBOUNCE_MS = 300L;
    /** A scroll gesture quicker than this is a swipe. */
    private static final long SWIPE_MAX_MS = 300L;
    /** A still touch held at least this long is a long press. */
    private static final long LONG_PRESS_MIN_MS = 500L;

    public long pageEnterMs = System.currentTimeMillis();
    public long pageFirstInteractionMs = -1L;
    public int pageInteractionCount;
    public long firstBehaviorAtMs = -1L;
    public long lastPinchAtMs = -1L;
    public long lastScrollMs = -1L;
    public long lastTouchMs = -1L;
    public long lastClickMs = -1L;
    public long firstClickMs = -1L;
    public long firstScrollMs = -1L;
    public long firstTouchMs = -1L;
    public long totalIdleMs;
    public int pinchCount;
    public int swipeCount;
    public int backCount;
    public int inputCount;
    public int longPressCount;
    public int clickCount;
    public int scrollCount;
    public int touchCount;
    private long scrollDistancePx;
    private int scrollUpCount;
    private int scrollDownCount;
    private int scrollDirectionChangeCount;
    private int lastScrollDirection;

    /** 会话总结用的行为快照；未发生的首次时间为 -1。 */
    public static final class Snapshot {
        public final int scrollTotalCount;
        public final long scrollTotalDistancePx;
        public final int scrollUpCount;
        public final int scrollDownCount;
        public final int scrollDirectionChangeCount;
        public final long firstScrollDelayMs;
        public final int touchTotalCount;
        public final int swipeTotalCount;
        public final int longPressTotalCount;
        public final int pinchTotalCount;
        public final long firstInteractionDelayMs;

        Snapshot(SessionBehaviorManager m) {
            scrollTotalCount = m.scrollCount;
            scrollTotalDistancePx = m.scrollDistancePx;
            scrollUpCount = m.scrollUpCount;
            scrollDownCount = m.scrollDownCount;
            scrollDirectionChangeCount = m.scrollDirectionChangeCount;
            firstScrollDelayMs = m.firstScrollMs < 0 ? -1L : Math.max(0L, m.firstScrollMs - m.pageEnterMs);
            touchTotalCount = m.touchCount;
            swipeTotalCount = m.swipeCount;
            longPressTotalCount = m.longPressCount;
            pinchTotalCount = m.pinchCount;
            firstInteractionDelayMs = m.firstBehaviorAtMs < 0 ? -1L : Math.max(0L, m.firstBehaviorAtMs - m.pageEnterMs);
        }
    }

    private SessionBehaviorManager() {
    }

    /** True when the last occurrence at lastAtMs is still inside the debounce window. */
    public static boolean isDebounced(long lastAtMs, long nowMs) {
        return lastAtMs >= 0 && nowMs - lastAtMs < DEBOUNCE_MS;
    }

    /**
     * One finished touch: a scroll (with its vertical travel; a finger moving up, dy &lt; 0, scrolls
     * down) or a still touch, long when held at least 500 ms.
     */
    public synchronized void recordGesture(boolean scrolling, float dy, long durationMs) {
        long now = System.currentTimeMillis();
        if (firstBehaviorAtMs < 0) firstBehaviorAtMs = now;
        if (firstTouchMs < 0) firstTouchMs = now;
        if (pageFirstInteractionMs < 0) pageFirstInteractionMs = now;
        if (lastTouchMs >= 0 && now - lastTouchMs > 0) totalIdleMs += now - lastTouchMs;
        lastTouchMs = now;
        touchCount++;
        pageInteractionCount++;
        if (scrolling) {
            scrollCount++;
            if (firstScrollMs < 0) firstScrollMs = now;
            lastScrollMs = now;
            scrollDistancePx += (long) Math.abs(dy);
            int direction = dy < 0 ? 1 : -1;
            if (direction > 0) scrollDownCount++;
            else scrollUpCount++;
            if (lastScrollDirection != 0 && lastScrollDirection != direction) scrollDirectionChangeCount++;
            lastScrollDirection = direction;
            if (durationMs < SWIPE_MAX_MS) swipeCount++;
        } else if (durationMs >= LONG_PRESS_MIN_MS) {
            longPressCount++;
        }
    }

    public synchronized Snapshot snapshot() {
        return new Snapshot(this);
    }
}
