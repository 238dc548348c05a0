/*
 * Wraps the window callback of each started activity so its raw touch input can be watched and
 * then passed on unchanged. The wrapper follows one finger from down to up. Movement beyond the
 * touch slop marks the gesture as a scroll, a second finger adds to a pinch count in the shared
 * session manager, and each finished gesture is recorded there. A finger lifted without scrolling
 * becomes a click; handleClick throttles it per activity, tags it with the current page and posts
 * a page click event. When the activity is destroyed, its original callback is put back and its
 * click timestamp is dropped.
 */
package com.drarelia.analyticssdk.observer;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.drarelia.analyticssdk.core.AnalyticsSdk;
import com.drarelia.analyticssdk.entity.PageClickEvent;
import com.drarelia.analyticssdk.manager.PageNameMapper;
import com.drarelia.analyticssdk.manager.SessionBehaviorManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Only onActivityStarted and onActivityDestroyed do any work; the other lifecycle hooks are empty.
 */
public class GlobalClickTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds the time of the last accepted click for each activity. handleClick reads and writes
     * it, and onActivityDestroyed clears the entry.
     */
    private final ConcurrentHashMap<Activity, Long> lastClickTime = new ConcurrentHashMap<>();
    /**
     * Maps each wrapped activity to the callback it had before wrapping. A key being present means
     * the window is already wrapped.
     */
    private final ConcurrentHashMap<Activity, Window.Callback> attachedActivities = new ConcurrentHashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            Window window = activity.getWindow();
            Window.Callback currentCallback = window.getCallback();
            // onActivityStarted runs on every restart, so the key check stops a second wrapper
            // from being stacked on the first. A window with no callback is left alone.
            if (currentCallback != null && !attachedActivities.containsKey(activity)) {
                ClickTrackingCallback tracker = new ClickTrackingCallback(currentCallback, activity);
                window.setCallback(tracker);
                // The original callback is stored so that onActivityDestroyed can put it back.
                attachedActivities.put(activity, currentCallback);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // remove returns null for an activity that was never wrapped, and restoring is then
            // skipped.
            Window.Callback originalCallback = attachedActivities.remove(activity);
            if (originalCallback != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.setCallback(originalCallback);
                } else {
                    String model = Build.MODEL;
                }
            }
        } catch (Exception e) {
            return;
        } finally {
            // This runs even when the catch block returns, so the timestamp entry is always
            // dropped for a destroyed activity.
            lastClickTime.remove(activity);
        }
    }

    /**
     * This is an inner class, not a static one, so dispatchTouchEvent can call the outer
     * handleClick and share its per-activity click times.
     */
    public class ClickTrackingCallback implements Window.Callback {
        private final Window.Callback originalCallback;
        /**
         * Holds the activity weakly. Once the activity has been collected, tracking is skipped,
         * but events are still forwarded.
         */
        private final WeakReference<Activity> activityRef;

        // Gesture tracking state.
        private float downX;
        private float downY;
        private long downAtMs;
        private boolean isScrolling;
        private boolean hasDown;
        /**
         * Stores the slop squared so distances can be compared without a square root. For example,
         * a slop of 8 px gives 64.
         */
        private final float touchSlopSq;

        public ClickTrackingCallback(Window.Callback original, Activity activity) {
            this.originalCallback = original;
            this.activityRef = new WeakReference<>(activity);
            final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
            this.touchSlopSq = (float) touchSlop * touchSlop;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Any failure in the tracking code is swallowed here, so the forward to the original
            // callback below still runs.
            try {
                Activity activity = activityRef.get();
                if (activity != null && ev != null) {
                    // Each gesture begins at ACTION_DOWN, which resets the state. It ends at UP or
                    // CANCEL, which clear hasDown, so a stray UP without a DOWN records nothing.
                    switch (ev.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = ev.getX();
                            downY = ev.getY();
                            downAtMs = System.currentTimeMillis();
                            isScrolling = false;
                            hasDown = true;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (hasDown && !isScrolling) {
                                float dx = ev.getX() - downX;
                                float dy = ev.getY() - downY;
                                // With a slop squared of 64, a move of (5, 6) gives 61, which is
                                // still a tap. A move of (6, 6) gives 72, which makes it a scroll.
                                // Once isScrolling is set it stays set until the next DOWN.
                                if (dx * dx + dy * dy > touchSlopSq) {
                                    isScrolling = true;
                                }
                            }
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            // POINTER_DOWN fires when an extra finger touches down. The locked
                            // block reads and updates the manager's shared pinch fields together.
                            if (ev.getPointerCount() >= 2) {
                                // Count multi-finger gestures, skipping repeats inside the debounce window
                                SessionBehaviorManager manager = SessionBehaviorManager.INSTANCE;
                                synchronized (manager) {
                                    long now = System.currentTimeMillis();
                                    if (!SessionBehaviorManager.isDebounced(manager.lastPinchAtMs, now)) {
                                        manager.lastPinchAtMs = now;
                                        // firstBehaviorAtMs is set only while it is negative, so
                                        // only the first counted behavior's time is kept.
                                        if (manager.firstBehaviorAtMs < 0L) {
                                            manager.firstBehaviorAtMs = now;
                                        }
                                        manager.pinchCount++;
                                    }
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (hasDown) {
                                // The clamp keeps the duration at zero or above if the wall clock
                                // moved backwards during the gesture.
                                long durMs = Math.max(0L, System.currentTimeMillis() - downAtMs);
                                // Every completed gesture is recorded, whether it was a scroll or
                                // not, along with its signed vertical travel and how long it took.
                                SessionBehaviorManager.INSTANCE.recordGesture(isScrolling, ev.getY() - downY, durMs);
                            }
                            if (hasDown && !isScrolling) {
                                handleClick(ev, activity);
                            }
                            hasDown = false;
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            // A cancelled gesture is marked as a scroll and hasDown is cleared, so
                            // no click or gesture is recorded for it.
                            isScrolling = true;
                            hasDown = false;
                            break;
                    }
                }
            } catch (Exception ignored) {
            }

            // 始终调用原始Callback，确保事件不丢失
            return originalCallback.dispatchTouchEvent(ev);
        }

        /**
         * This and every callback method below forward directly to the wrapped callback and return
         * its result, so the wrapper changes only how touch events are observed.
         */
        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return originalCallback.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return originalCallback.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return originalCallback.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return originalCallback.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent ev) {
            return originalCallback.dispatchTrackballEvent(ev);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return originalCallback.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return originalCallback.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return originalCallback.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return originalCallback.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return originalCallback.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            originalCallback.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onContentChanged() {
            originalCallback.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            originalCallback.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            originalCallback.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            originalCallback.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            originalCallback.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested() {
            return originalCallback.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return originalCallback.onSearchRequested(searchEvent);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return originalCallback.onWindowStartingActionMode(callback, type);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return originalCallback.onWindowStartingActionMode(callback);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            originalCallback.onActionModeStarted(mode);
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            originalCallback.onActionModeFinished(mode);
        }
    }

    private void handleClick(MotionEvent ev, Activity activity) {
        try {
            // 点击去重（300ms）
            long currentTime = System.currentTimeMillis();
            Long lastTime = lastClickTime.get(activity);
            // A missing timestamp counts as 0, so the first click always passes. With a click at
            // 1000 ms, a second click at 1250 ms (250 < 300) is dropped, and one at 1300 ms is
            // kept.
            if (currentTime - (lastTime != null ? lastTime : 0) < 300) {
                return;
            }
            // The timestamp is updated before the page check, so a click on an unknown page still
            // starts the 300 ms window.
            lastClickTime.put(activity, currentTime);
            final String finalPageKey = ActivityLifecycleObserver.getCurrentPageKey();
            // No event is sent while the page key is null, empty or "unknown_page".
            if (finalPageKey == null || finalPageKey.isEmpty() || finalPageKey.equals("unknown_page")) {
                return;
            }
            final String finalPageName = PageNameMapper.getPageName(finalPageKey);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            final int finalScreenWidth = metrics.widthPixels;
            final int finalScreenHeight = metrics.heightPixels;
            final int finalClickX = (int) ev.getX();
            final int finalClickY = (int) ev.getY();
            // The percentage is truncated to an int, for example x=540 on a width of 1080 gives
            // 50. A zero dimension gives 0 instead of dividing by zero.
            final int finalPercentX = finalScreenWidth > 0 ? (int) ((ev.getX() / finalScreenWidth) * 100) : 0;
            final int finalPercentY = finalScreenHeight > 0 ? (int) ((ev.getY() / finalScreenHeight) * 100) : 0;

            // Every value is copied into a final local before posting, because the runnable runs
            // after dispatch has returned and must not read the MotionEvent.
            View decorView = activity.getWindow().getDecorView();
            // Posting to the decor view delays the track call until after the touch dispatch has
            // returned.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The click point and the screen size are each passed twice. The remaining
                        // arguments get -1, or an empty string for the last one.
                        AnalyticsSdk.getInstance().track(new PageClickEvent(
                            finalPageKey, finalPageName,
                            finalClickX, finalClickY,
                            finalPercentX, finalPercentY,
                            finalScreenWidth, finalScreenHeight,
                            finalClickX, finalClickY,
                            -1, -1,
                            finalScreenWidth, finalScreenHeight,
                            -1, -1, -1,
                            -1,
                            ""
                        ));
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }
}
