/*
 * Wraps an Activity window's callback so that each touch release is also sent as a page-click
 * analytics event. Almost every callback passes straight to the wrapped delegate; only
 * onSearchRequested(SearchEvent) and the two-argument onWindowStartingActionMode answer without
 * it. In dispatchTouchEvent the release point becomes pixel and percentage coordinates measured
 * against the real display size. The event is tagged with the page id and name mapped from the
 * Activity's simple class name and tracked, and only then is the touch forwarded, so tracking
 * never changes how the window handles input.
 */
package com.media.blued_app;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.drarelia.analyticssdk.core.AnalyticsSdk;
import com.drarelia.analyticssdk.entity.PageClickEvent;
import com.media.blued_app.utils.PageMapUtil;
import com.media.common.base.util.AnalyticsUtil;

import java.lang.ref.WeakReference;

import kotlin.Pair;

/** Forwards window callbacks to the original callback and reports a page click on every touch release. */
public class WindowCallbackProxy implements Window.Callback {
    /**
     * Held weakly so the proxy does not keep a finished Activity reachable; once it is cleared,
     * touches are forwarded without any tracking.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Receives the forwarded calls, and its answers become the proxy's answers.
     */
    public final Window.Callback delegate;

    public WindowCallbackProxy(Window.Callback callback, Activity activity) {
        this.delegate = callback;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override // android.view.Window.Callback
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    @Override // android.view.Window.Callback
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override // android.view.Window.Callback
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override // android.view.Window.Callback
    public final void onPanelClosed(int i, Menu menu) {
        this.delegate.onPanelClosed(i, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuOpened(int i, Menu menu) {
        return this.delegate.onMenuOpened(i, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return this.delegate.onMenuItemSelected(i, menuItem);
    }

    @Override // android.view.Window.Callback
    public final View onCreatePanelView(int i) {
        return this.delegate.onCreatePanelView(i);
    }

    @Override // android.view.Window.Callback
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        return this.delegate.onPreparePanel(i, view, menu);
    }

    @Override // android.view.Window.Callback
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override // android.view.Window.Callback
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override // android.view.Window.Callback
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        return this.delegate.onCreatePanelMenu(i, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        // Answers false without consulting the delegate; the no-argument onSearchRequested at the
        // end of the class does forward.
        return false;
    }

    @Override // android.view.Window.Callback
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override // android.view.Window.Callback
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        // Returns null without consulting the delegate; only the one-argument overload above
        // reaches it.
        return null;
    }

    @Override // android.view.Window.Callback
    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override // android.view.Window.Callback
    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Resolved on every event, since the Activity may be collected between two touches.
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return this.delegate != null && this.delegate.dispatchTouchEvent(motionEvent);
        }
        // Action 1 is MotionEvent.ACTION_UP, so a tap or drag yields one event when the last
        // finger lifts; down, move and cancel pass through untracked.
        if (motionEvent.getAction() == 1) {
            float rawX = motionEvent.getRawX();
            float rawY = motionEvent.getRawY();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Real metrics cover the whole physical display including system bars, matching the
            // screen-absolute raw coordinates; a fresh DisplayMetrics is filled on every release.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            // A zero size gives a ratio of 0 instead of an infinite or NaN value from float
            // division.
            float xRatio = widthPixels > 0 ? rawX / widthPixels : 0.0f;
            float yRatio = heightPixels > 0 ? rawY / heightPixels : 0.0f;
            // The simple class name is the only key given to the page mapping.
            Pair<String, String> pageInfo = PageMapUtil.getPageInfo(activity.getClass().getSimpleName());
            String pageId = (String) pageInfo.getFirst();
            String pageName = (String) pageInfo.getSecond();
            // The cast truncates toward zero: rawX 539.7 on a 1080-pixel width gives 0.4997, times
            // 100 is 49.97, stored as 49. The clamps below keep both percentages inside 0..100
            // when a raw coordinate lies outside the reported display.
            int xPercent = (int) (xRatio * 100.0f);
            int yPercent = (int) (yRatio * 100.0f);
            if (xPercent < 0) {
                xPercent = 0;
            }
            if (xPercent > 100) {
                xPercent = 100;
            }
            if (yPercent < 0) {
                yPercent = 0;
            }
            if (yPercent > 100) {
                yPercent = 100;
            }
            // Raw coordinates are truncated to whole pixels and sent with both percentages and the
            // display size they were measured against; the last argument is always an empty
            // string.
            PageClickEvent clickEvent = new PageClickEvent(pageId, pageName, (int) rawX, (int) rawY, xPercent, yPercent,
                    widthPixels, heightPixels, "");
            // Applies the app version, tracks, then flushes: the same three calls the video player
            // makes for each of its events.
            AnalyticsUtil.applyAppVersion();
            AnalyticsSdk.getInstance().track(clickEvent);
            AnalyticsUtil.flush2();
        }
        // The delegate's result is returned, or false when there is no delegate; the tracking
        // above never consumes the touch.
        return this.delegate != null && this.delegate.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }
}
